package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.IndicatorNavigator;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware:MagicIndicator, not served): the frame that shows
 * one navigator view, under the field name its callers read.
 */
public class MagicIndicator extends FrameLayout {

    /** The navigator shown. */
    public IndicatorNavigator new__2;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IndicatorNavigator navigator) {
        if (new__2 == navigator) return;
        new__2 = navigator;
        removeAllViews();
        if (navigator instanceof View) addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
