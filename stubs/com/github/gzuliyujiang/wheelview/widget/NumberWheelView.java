package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelView library of gzu-liyujiang's AndroidPicker (not served): a wheel of the
 * whole numbers of a range.
 */
public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max, int step) {
        List<Object> numbers = new ArrayList<>();
        for (int i = min; i <= max; i += step) numbers.add(i);
        setData(numbers);
    }
}
