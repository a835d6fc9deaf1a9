/*
 * Declares the views and bindable variables of the image selection layout; a concrete subclass
 * fills them from its mapped views and updates the variables when they are set.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectViewModel;

public abstract class LayoutGalvonorImageSelectFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View popAnchorView;
    @NonNull
    public final LinearLayout folderButton;
    @NonNull
    public final TextView folderNameText;

    /**
     * Set through the subclass's setVariable and read each time executeBindings runs.
     */
    @Bindable
    public ImageSelectViewModel viewModel;
    /**
     * Read only when a click reaches the subclass's onItemClick; until it is set, those clicks do
     * nothing.
     */
    @Bindable
    public ImageSelectFragment.SelectFactory handler;

    public LayoutGalvonorImageSelectFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ImageButton backButton, ImageView imageView, View popAnchorView, LinearLayout folderButton, TextView textView, TextView folderNameText, View view) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.popAnchorView = popAnchorView;
        this.folderButton = folderButton;
        this.folderNameText = folderNameText;
    }

}
