/*
 * An AppCompat seek bar subclass with no added behaviour, offering only the constructor that
 * layout inflation uses.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
