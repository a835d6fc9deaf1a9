package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for TimeEntity of gzu-liyujiang's AndroidPicker (not served): a time of day.
 */
public class TimeEntity {

    /**
     * Public final fields here, where the library's TimeEntity keeps them private behind getters.
     */
    public final int hour;
    public final int minute;
    public final int second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }
}
