/*
 * Declares the card and thumbnail views of an image grid item for the subclass to fill from mapped
 * bindings.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorItemImageBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView thumbImage;

    /**
     * Argument order follows the subclass's cast order: check box, card view, thumbnail.
     */
    public LayoutGalvonorItemImageBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CardView cardView, ImageView thumbImage) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.thumbImage = thumbImage;
    }

}
