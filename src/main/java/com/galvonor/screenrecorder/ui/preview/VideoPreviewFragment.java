/*
 * Plays a recorded video in a preview screen whose path comes from navigation arguments. Speed and
 * clip flags are read from the edit view model shared at activity scope, a VideoPlayer is tied to
 * the fragment lifecycle, and playback starts on its own only when no clip is pending. Stopping
 * the fragment puts the host activity back in portrait.
 */
package com.galvonor.screenrecorder.ui.preview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoPreviewFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.media.VideoPlayer;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.galvonor.screenrecorder.view.OverView;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.BackClickListener;
import unnamed.BindingConfig;
import unnamed.ControllerVisibilityListener;
import unnamed.PlayerVisibilityListener;
import unnamed.PreviewSizeCallback;
import unnamed.VideoPreviewClickListener;

public class VideoPreviewFragment extends SecondBaseFragment {

    public static final int DEFAULT_VALUE = 0;
    public LayoutGalvonorVideoPreviewFragmentBinding binding;

    public VideoEditViewModel editViewModel;
    public VideoPreviewViewModel previewViewModel;
    public OverView overView;

    public String videoPath;

    @Override
    public void initViewModel() {
        // Activity scope lets this fragment read the speed and clip values the editor set.
        editViewModel = getActivityViewModel(VideoEditViewModel.class);
        previewViewModel = getFragmentViewModel(VideoPreviewViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws IllegalArgumentException if the bundle lacks videoPath or holds null for it.
        VideoPreviewFragmentArgs args = VideoPreviewFragmentArgs.fromBundle(requireArguments());
        videoPath = args.getVideoPath();
        // The base class inflated this binding from the layout given in getBindingConfig.
        binding = (LayoutGalvonorVideoPreviewFragmentBinding) super.binding;
        PlayerView playerView = binding.playerView;
        playerView.findViewById(R.id.ib_back).setOnClickListener(new BackClickListener(this));
        playerView.findViewById(R.id.tv_save).setOnClickListener(new VideoPreviewClickListener(this));
        playerView.setControllerVisibilityListener(PlayerVisibilityListener.INSTANCE);
        overView = binding.playerView.findViewById(R.id.ov_over);
        binding.playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));

        VideoPlayer videoPlayer = new VideoPlayer(binding.playerView, videoPath);
        // As an observer the player receives the fragment's lifecycle events.
        getLifecycle().addObserver(videoPlayer);
        // Speed is only applied when the editor flagged it and the player exists; for example
        // speed 2.0f plays at double rate.
        if (editViewModel.needSaveSpeed) {
            float speed = editViewModel.speed;
            SimpleExoPlayer exoPlayer = videoPlayer.player;
            if (exoPlayer != null) {
                exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
            }
        }
        videoPlayer.sizeCallback = new PreviewSizeCallback(this);
        // With a clip pending, playback is not started here and only the clip bounds are logged.
        if (editViewModel.needSaveClip) {
            BuglyLog.d("VideoPlayer", "editAudio :startPositionUs :" + editViewModel.clipStart + "   endPositionUs" + editViewModel.clipEnd);
        } else {
            SimpleExoPlayer exoPlayer = videoPlayer.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so whatever orientation was requested meanwhile is reset to
        // portrait.
        if (hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Binds previewViewModel as variable 12; it is whatever initViewModel assigned, null if
        // that has not run yet.
        return new BindingConfig(R.layout.layout_galvonor_video_preview_fragment, 12, previewViewModel);
    }

}
