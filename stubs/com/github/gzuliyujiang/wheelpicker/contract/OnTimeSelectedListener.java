package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for the WheelPicker library of gzu-liyujiang's AndroidPicker (not served): told the time
 * a TimeWheelLayout shows after a wheel stopped.
 */
public interface OnTimeSelectedListener {

    void onTimeSelected(int hour, int minute, int second);
}
