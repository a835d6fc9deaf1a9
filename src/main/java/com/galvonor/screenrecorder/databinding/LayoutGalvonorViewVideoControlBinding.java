/*
 * Abstract binding for a video-control layout. Its constructor takes the gesture progress bar,
 * player view, gesture time label and gesture background view, but passes only the component, root
 * and field count to ViewDataBinding.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LayoutGalvonorViewVideoControlBinding extends ViewDataBinding {

    public LayoutGalvonorViewVideoControlBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, DefaultTimeBar exo_gesture_progress, PlayerView player_view, TextView tv_gesture_time, View view_gesture_background) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
