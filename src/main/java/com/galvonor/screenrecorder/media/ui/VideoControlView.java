/*
 * A FrameLayout that inflates the video control layout into itself when it is built. It declares
 * only the two-argument constructor, which is the one used when inflating from XML with
 * attributes.
 */
package com.galvonor.screenrecorder.media.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.en.R;

public class VideoControlView extends FrameLayout {
    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_galvonor_view_video_control, this, true);

    }

}
