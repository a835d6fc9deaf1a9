/*
 * A ViewBinding with no view fields, for the spinner dropdown item; getRoot is its only member.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorSpinnerDropdownItemBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
