/*
 * Abstract binding for a video timeline layout; its constructor takes three time labels and the
 * frame-list LinearLayout but forwards only the component, root and field count.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorViewVideoTimelineBinding extends ViewDataBinding {

    public LayoutGalvonorViewVideoTimelineBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView tv_end_time, TextView tv_select_time, TextView tv_start_time, LinearLayout video_frame_list) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
