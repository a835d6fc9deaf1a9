package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * Stand-in for BaseWheelLayout of gzu-liyujiang's AndroidPicker (not served): a layout of wheels
 * that a subclass inflates; the settings reach every wheel, and each wheel's selection comes back to
 * onWheelSelected.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The returned layout id is never inflated here, so a subclass must add its wheels itself
        // inside this call, where the library inflates the layout it names.
        inflateLayout();
        initData(context);
        initAttrs(context, attrs);
        for (WheelView wheelView : getWheelViews()) wheelView.setOnWheelChangedListener(this);
    }

    /** Inflates the wheels into this layout; the layout resource used. */
    public abstract int inflateLayout();

    public abstract List<WheelView> getWheelViews();

    /** Runs after inflateLayout, before initAttrs. */
    public void initData(Context context) {
    }

    /** Runs last, with the layout's attributes. */
    public void initAttrs(Context context, AttributeSet attrs) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheelView : getWheelViews()) wheelView.setVisibleItemCount(count);
    }

    public void setItemSpace(int space) {
        for (WheelView wheelView : getWheelViews()) wheelView.setItemSpace(space);
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCyclicEnabled(enabled);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCurtainEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCurtainColor(color);
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCurtainRadius(radius);
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCurvedEnabled(enabled);
    }

    public void setCurvedMaxAngle(int angle) {
        for (WheelView wheelView : getWheelViews()) wheelView.setCurvedMaxAngle(angle);
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheelView : getWheelViews()) wheelView.setAtmosphericEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheelView : getWheelViews()) wheelView.setIndicatorEnabled(enabled);
    }
}
