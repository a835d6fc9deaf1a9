package com.github.gzuliyujiang.wheelview.contract;

/**
 * Stand-in for the WheelView library of gzu-liyujiang's AndroidPicker (not served): turns a wheel
 * item into the text shown.
 */
public interface WheelFormatter {

    String formatItem(Object item);
}
