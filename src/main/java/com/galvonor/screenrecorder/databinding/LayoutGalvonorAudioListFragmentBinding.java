/*
 * Holds typed references to the audio list screen's recycler and back button, plus two bindable
 * variables; the Impl subclass fills the views by position and reacts when either variable
 * changes.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import com.galvonor.screenrecorder.ui.audio.AudioListViewModel;

public abstract class LayoutGalvonorAudioListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton backButton;
    /**
     * Set through setVariable with id 2, and read only when the back button is clicked.
     */
    @Bindable
    public AudioListFragment.AudioBindingHandler mListener;
    /**
     * Set through setVariable with id 12; its isLoading value chooses between the list and the
     * empty-list view.
     */
    @Bindable
    public AudioListViewModel mViewModel;

    public LayoutGalvonorAudioListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ImageButton backButton, LinearLayout llTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }
}
