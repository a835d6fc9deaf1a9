/*
 * Shows the device's audio files in a RecyclerView and keeps one ExoPlayer for previewing them.
 * When the activity is created it attaches a diffing adapter, asks the view model to load audio,
 * and observes the audio list and playing flag with observers given the fragment and adapter.
 * Pausing or stopping sets isPlaying to false and stops the player, and destroy releases it. Each
 * row shows a title with play and add buttons whose listeners are built from the adapter and that
 * row's AudioInfo.
 */
package com.galvonor.screenrecorder.ui.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAudioListFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;

import unnamed.AudioListObserver;
import unnamed.AudioPlayClickListener;
import unnamed.AudioAddClickListener;
import unnamed.BindingConfig;
import unnamed.PlayingObserver;

public class AudioListFragment extends SecondBaseFragment {

    public static final String TAG = AudioListFragment.class.getSimpleName();

    public AudioListViewModel viewModel;

    /**
     * Built in onActivityCreated and released in onDestroy; it is null before the first
     * onActivityCreated, which is why each lifecycle method checks it.
     */
    public SimpleExoPlayer player;

    public AudioInfo selectedAudio;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AudioListViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup the recyclerView
        LayoutGalvonorAudioListFragmentBinding binding = (LayoutGalvonorAudioListFragmentBinding) AudioListFragment.this.binding;
        // The adapter compares lists with AudioInfo.DiffCallback, matching rows by media store id.
        AudioAdapter adapter = new AudioAdapter(new AudioInfo.DiffCallback());
        // loadAudios posts its result from a background thread, and LiveData hands the latest
        // value to an observer once it becomes active, so registering the observers after starting
        // the load still delivers the list.
        binding.recyclerView.setAdapter(adapter);

        // Load audio from the media store
        viewModel.loadAudios();

        // Observe audio list
        viewModel.audioList.observe(getViewLifecycleOwner(), new AudioListObserver(this, adapter));

        // Observe audio play action
        viewModel.isPlaying.observe(getViewLifecycleOwner(), new PlayingObserver(this, adapter));

        // Initialize audio player
        if (this.player != null) {
            // If onActivityCreated runs again on this instance, the earlier player is released
            // before being replaced so its resources are not kept.
            this.player.release();
        }
        this.player = new SimpleExoPlayer.Builder(context).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release the player if needed
        if (this.player != null) {
            // The field is left set after release; a released player cannot be reused, which is
            // why onActivityCreated always builds a new one.
            this.player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop the player
        if (player != null) {
            // isPlaying is cleared before stopping so observers learn playback has ended; setValue
            // is valid because lifecycle callbacks run on the main thread.
            viewModel.isPlaying.setValue(false);
            player.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stop the player
        if (player != null) {
            // onStop follows onPause, so this repeats the same reset of the flag and player.
            viewModel.isPlaying.setValue(false);
            player.stop();
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Pairs the list layout with the view model and adds an AudioBindingHandler as an extra
        // parameter, each under the integer given.
        BindingConfig config = new BindingConfig(R.layout.layout_galvonor_audio_list_fragment, 12, viewModel);
        config.addExtraBindingParam(2, new AudioBindingHandler());
        return config;
    }

    @SuppressWarnings("EmptyMethod")
    public class AudioBindingHandler {
        /**
         * Gives the layout a reference to the enclosing fragment.
         */
        public final AudioListFragment audioListFragment = AudioListFragment.this;

    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final ImageButton addButton;
        public final ImageButton playButton;
        public final TextView nameText;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.addButton = itemView.findViewById(R.id.ib_audio_add);
            this.playButton = itemView.findViewById(R.id.ib_audio_play);
            this.nameText = itemView.findViewById(R.id.tv_audio_name);
        }
    }

    /**
     * Extends the raw ListAdapter, so getItem returns Object and onBindViewHolder casts it to
     * AudioInfo.
     */
    @SuppressWarnings({"unchecked", "unused"})
    public class AudioAdapter extends ListAdapter {
        public final AudioListFragment fragment = AudioListFragment.this;
        public AudioAdapter(@NonNull DiffUtil.ItemCallback<AudioInfo> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AudioViewHolder viewHolder = (AudioViewHolder) holder;
            // Each bind reads the item again and rebuilds the click listeners below, so a recycled
            // holder never keeps the previous row's AudioInfo.
            AudioInfo current = (AudioInfo) getItem(position);
            // Tag the audio info
            viewHolder.itemView.setTag(current);
            viewHolder.nameText.setText(current.title);
            // The item's selected flag drives the selected state of both the title and the play
            // button, so the chosen row is highlighted in both.
            viewHolder.nameText.setSelected(current.selected);
            viewHolder.playButton.setSelected(current.selected);
            // Set play click listener
            viewHolder.playButton.setOnClickListener(new AudioPlayClickListener(this, current));
            // Set add listener
            viewHolder.addButton.setOnClickListener(new AudioAddClickListener(this, current));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getContext here resolves to the enclosing fragment because the adapter is an inner
            // class; attachToRoot is false since RecyclerView adds the row itself.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View itemView = inflater.inflate(R.layout.layout_galvonor_item_audio_list, parent, false);
            return new AudioViewHolder(itemView);
        }
    }
}
