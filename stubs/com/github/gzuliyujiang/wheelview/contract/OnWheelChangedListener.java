package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Stand-in for the WheelView library of gzu-liyujiang's AndroidPicker (not served): told the
 * position a wheel stopped at.
 */
public interface OnWheelChangedListener {

    /**
     * Only the selection is reported, where the library's listener also reports scrolling, scroll
     * state changes and a finished loop.
     */
    void onWheelSelected(WheelView view, int position);
}
