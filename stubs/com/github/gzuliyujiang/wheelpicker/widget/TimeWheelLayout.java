package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;


/**
 * Stand-in for TimeWheelLayout of gzu-liyujiang's AndroidPicker (not served): hour (0-23), minute and
 * second (0-59) wheels side by side; after a wheel stops the listener gets the time shown.
 */
public class TimeWheelLayout extends BaseWheelLayout {

    private NumberWheelView hourWheelView;
    private NumberWheelView minuteWheelView;
    private NumberWheelView secondWheelView;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The wheels are made here, not inflated: no layout resource. */
    @Override
    public int inflateLayout() {
        // Unlike the library's layout, there is no meridiem wheel and there are no unit labels,
        // and each range stays fixed.
        setOrientation(HORIZONTAL);
        hourWheelView = addWheel(23);
        minuteWheelView = addWheel(59);
        secondWheelView = addWheel(59);
        return 0;
    }

    private NumberWheelView addWheel(int max) {
        NumberWheelView wheel = new NumberWheelView(getContext());
        wheel.setRange(0, max, 1);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    public List<WheelView> getWheelViews() {
        return Arrays.asList(hourWheelView, minuteWheelView, secondWheelView);
    }

    public NumberWheelView getHourWheelView() {
        return hourWheelView;
    }

    public NumberWheelView getSecondWheelView() {
        return secondWheelView;
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheelView.setDefaultValue(time.hour);
        minuteWheelView.setDefaultValue(time.minute);
        secondWheelView.setDefaultValue(time.second);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    /** No range is set, so no wheel's items depend on another's and there is nothing to reset. */
    public void setResetWhenLinkage(boolean reset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (onTimeSelectedListener == null) return;
        int hour = hourWheelView.getItem(hourWheelView.getCurrentPosition());
        int minute = minuteWheelView.getItem(minuteWheelView.getCurrentPosition());
        int second = secondWheelView.getItem(secondWheelView.getCurrentPosition());
        hourWheelView.post(() -> onTimeSelectedListener.onTimeSelected(hour, minute, second));
    }
}
