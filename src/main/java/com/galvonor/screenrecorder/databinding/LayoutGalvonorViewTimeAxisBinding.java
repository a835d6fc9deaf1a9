/*
 * Abstract binding for a time-axis layout. Its constructor takes the seek bar, range seek bar,
 * timeline view and three time labels, but forwards only the component, root and field count to
 * ViewDataBinding, keeping no view references.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.view.kt.view.RangeSeekBarView;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

public abstract class LayoutGalvonorViewTimeAxisBinding extends ViewDataBinding {

    public LayoutGalvonorViewTimeAxisBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, SeekBar handlerTop, RangeSeekBarView timeLineBar, TimeLineView timeLineView, TextView tv_end_time, TextView tv_select_time, TextView tv_start_time) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
