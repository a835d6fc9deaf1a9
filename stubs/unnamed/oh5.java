package unnamed;

/**
 * Stand-in for TimeEntity of gzu-liyujiang's AndroidPicker (not served), under the name its callers
 * use: a time of day.
 */
public class oh5 {

    public final int hour;
    public final int minute;
    public final int second;

    private oh5(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static oh5 target(int hour, int minute, int second) {
        return new oh5(hour, minute, second);
    }
}
