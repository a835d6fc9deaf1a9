/*
 * Plays the video at the videoPath navigation argument with an ExoPlayer shown in a PlayerView
 * from the bound layout. initializePlayer creates the player and releasePlayer frees it, recording
 * the current position so the next initializePlayer seeks back there; on API 24 and above this
 * pair runs in onStart and onStop, on API 23 and below in onResume and onPause. Playback starts
 * only through resumePlayback, which onResume calls unless a one-time check of the video settings'
 * ad interval holds it back. Player listeners mark the preview finished at the end, rebuild or
 * reroute on errors, and choose screen orientation from the video size.
 */
package com.galvonor.screenrecorder.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoPlayerFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import unnamed.SettingItem;
import unnamed.BackClickListener;
import unnamed.BindingConfig;
import unnamed.ControllerVisibilityListener;
import unnamed.DeleteVideoListener;
import unnamed.FileUtils;
import unnamed.PreviewDirections;
import unnamed.ShareClickListener;
import unnamed.ShareHelper;
import unnamed.ToastUtil;
import unnamed.VideoHistoryUpdateTask;
import unnamed.VideoMetadataUtil;
import unnamed.VideoPlayerBackListener;
import unnamed.VideoPlayerChangedObserver;

/**
 * Implementing PlaybackPreparer lets the PlayerView ask this fragment to re-prepare the player
 * through preparePlayback.
 */
public class VideoPlayerFragment extends SecondBaseFragment implements PlaybackPreparer {
    public static final String TAG = VideoPlayerFragment.class.getSimpleName();
    public VideoPlayerViewModel videoPlayerViewModel;
    /**
     * Position in milliseconds taken by the most recent releasePlayer; onSaveInstanceState stores
     * it, onViewCreated restores it, and initializePlayer seeks to it when it is above 0.
     */
    public long playbackPosition;

    public String videoPath;
    public SimpleExoPlayer exoPlayer;
    public PlayerView playerView;
    /**
     * Set by the first onResume that runs the ad-interval check, so that check runs at most once
     * per fragment instance and later resumes go straight to resumePlayback.
     */
    public boolean adChecked = false;
    /**
     * Cleared in onStart and again once consumed in onResume; when it is true and a player exists
     * at onResume, the player is rebuilt.
     */
    public boolean resumeFromSplash = false;
    public VideoEditViewModel videoEditViewModel;
    public ShareHelper playerStateHolder;
    /**
     * Kept alongside playerStateHolder so onDestroyView can detach exactly this observer.
     */
    public Observer<Boolean> playerObserver;

    @Override
    public void initViewModel() {
        videoPlayerViewModel = getFragmentViewModel(VideoPlayerViewModel.class);
        videoEditViewModel = getActivityViewModel(VideoEditViewModel.class);
    }

    /**
     * Returns early while a player exists, so the repeated calls from onStart, onResume and the
     * error handler never create a second one. playerView must already be set by onViewCreated
     * because the player is attached to it at the end, and playWhenReady keeps ExoPlayer's default
     * of false, leaving the start to resumePlayback.
     */
    public final void initializePlayer() {
        if (exoPlayer != null) {
            return;
        }
        BuglyLog.d(TAG, "initializePlayer");
        exoPlayer = new SimpleExoPlayer.Builder(hostActivity).build();
        MediaItem mediaItem = MediaItem.fromUri(videoPath);
        exoPlayer.setMediaItem(mediaItem);
        // Seeking before prepare makes loading begin at the restored position; a position of 0
        // leaves the default start at the beginning.
        if (playbackPosition > 0) {
            exoPlayer.seekTo(playbackPosition);
        }
        exoPlayer.prepare();
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Reaching the end marks the record preview finished and offers the evaluate
                // dialog through the shared user-evaluate LiveData.
                if (playbackState == Player.STATE_ENDED) {
                    videoPlayerViewModel.markRecordPreviewFinished();
                    EvaluateDialogActivity.showEvaluateIfNeeded(appConfigViewModel.getUserEvaluateLiveData(), hostActivity);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                BuglyLog.e(TAG, "ExoPlaybackException:" + e.getMessage());
                CrashReport.postCatchedException(new Throwable("VideoPlayerFragment onPlayerError"));
                boolean isBehindLiveWindow = false;
                // getSourceException is valid only for TYPE_SOURCE errors, so the type is checked
                // first; the loop walks the whole cause chain, so a BehindLiveWindowException
                // nested two causes deep still counts.
                if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                    Throwable cause = e.getSourceException();
                    while (cause != null) {
                        if (cause instanceof BehindLiveWindowException) {
                            isBehindLiveWindow = true;
                            break;
                        }
                        cause = cause.getCause();
                    }
                }

                if (isBehindLiveWindow) {
                    // releasePlayer stores the current position and clears the field, which lets
                    // initializePlayer build a new player that seeks back to that position.
                    releasePlayer();
                    initializePlayer();
                } else if (!TextUtils.isEmpty(videoPath)) {
                    // For any other error with a non-empty path, a positive duration read from the
                    // file pops this destination and navigates to the preview for the same path; a
                    // duration of 0 or less shows a toast instead, and an empty path only logs and
                    // reports.
                    long videoDuration = VideoMetadataUtil.getVideoDuration(VideoPlayerFragment.this.hostActivity, videoPath);
                    if (videoDuration > 0) {
                        NavHostFragment.findNavController(VideoPlayerFragment.this).popBackStack();
                        NavHostFragment.findNavController(VideoPlayerFragment.this).navigate(PreviewDirections.toPreview(videoPath));
                    } else {
                        ToastUtil.show(VideoPlayerFragment.this.hostActivity, "无效视频，请重新选择视频");
                    }
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }
        });

        exoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // Only strictly wider videos request sensor landscape; square and portrait videos
                // take the portrait branch.
                if (width > height) {
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    /** 刘海屏 处理*/
                    if (PreviewDirections.hasNotch(hostActivity)){
                        // Margins are assigned rather than added, so repeated size callbacks leave
                        // the same layout; for example, a navigation bar height of 126 and a
                        // dpToPx result of 54 give the shader a bottom margin of 126 and the
                        // position label 180.
                        int navigationBarHeight = PreviewDirections.getNavigationBarHeight(hostActivity);
                        ImageView ivBottomShader = playerView.findViewById(R.id.iv_bottom_shader);
                        ConstraintLayout.LayoutParams bottomShaderLayoutParams = (ConstraintLayout.LayoutParams) ivBottomShader.getLayoutParams();
                        bottomShaderLayoutParams.bottomMargin = navigationBarHeight;
                        ivBottomShader.requestLayout();
                        TextView exoPosition = playerView.findViewById(R.id.exo_position);
                        ConstraintLayout.LayoutParams exoPositionLayoutParams = (ConstraintLayout.LayoutParams) exoPosition.getLayoutParams();
                        exoPositionLayoutParams.bottomMargin = navigationBarHeight + PreviewDirections.dpToPx(hostActivity, 18.0F);
                        exoPosition.requestLayout();
                    }

                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                BuglyLog.d(TAG, "onSurfaceSizeChanged width:" + width);
                BuglyLog.d(TAG, "onSurfaceSizeChanged height:" + height);
            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });
        playerView.setPlayer(exoPlayer);
        playerView.setPlaybackPreparer(this);
    }


    public final void resumePlayback() {
        // Does nothing when the player is released or already playing; otherwise setting
        // playWhenReady starts playback as soon as the player is ready.
        if (exoPlayer != null && !exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when videoPath is missing or null, so a
        // non-null path exists before any view or player code runs.
        videoPath = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getVideoPath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees a player that onStop or onPause left behind; releasePlayer does nothing when
        // exoPlayer is already null.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // playerObserver and playerStateHolder are assigned together in onViewCreated, so a
        // non-null observer means the holder is set and the removal cannot hit a null holder.
        if (playerObserver != null) {
            playerStateHolder.liveData.removeObserver(playerObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player lives from onResume to onPause, while onStop does the
        // same release on newer versions, so only one of the two paths frees it.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(TAG, "isShowSplashActivity:" + resumeFromSplash);
        // The rebuild replaces the existing player, and the position saved by releasePlayer
        // carries over to the new one.
        if (resumeFromSplash && exoPlayer != null) {
            BuglyLog.d(TAG, "onResume isShowSplashActivity && exoPlayer != null");
            resumeFromSplash = false;
            releasePlayer();
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        } else if (Util.SDK_INT <= 23 || exoPlayer == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }

        // The ad-interval check is skipped once adChecked is set or shareViewModel reports an ad
        // as loaded.
        if (adChecked || shareViewModel.adLoaded) {
            resumePlayback();
        } else {
            // Setting the flag before the check means the next onResume resumes playback even when
            // this one holds it back.
            adChecked = true;
            SettingItem config = appConfigViewModel.videoSettingsData.getValue();
            if (config != null) {
                int reviewTime = config.intervals;
                long until = config.lastAdShowTime;
                // Elapsed seconds since lastAdShowTime are compared with intervals; for
                // example, 900 000 ms elapsed is 900 s, which exceeds 600, so playback is not
                // resumed and only a log is written.
                long distance = System.currentTimeMillis() - until;
                if (distance / 1000 > reviewTime) {
                    BuglyLog.d(TAG, "loadSplashAd");
                } else {
                    resumePlayback();
                }
            } else {
                // Without settings data there is no interval to compare, so playback resumes.
                resumePlayback();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position from the last releasePlayer rather than a live read of the player; it
        // is 0 if the player was never released.
        outState.putLong("position", playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the flag here means onResume rebuilds the player only if the flag is set again
        // between this start and that resume.
        resumeFromSplash = false;
        if (Util.SDK_INT > 23) {
            initializePlayer();
            BuglyLog.d(TAG, "onStart mPlayerView:" + playerView);
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
        // Restores portrait when the video had requested landscape, so the host activity does not
        // stay rotated after this screen stops.
        if (hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before any player exists, so the next initializePlayer seeks to it.
            playbackPosition = savedInstanceState.getLong("position");
        }
        View player = ((LayoutGalvonorVideoPlayerFragmentBinding) this.binding).videoControl;
        playerView = player.findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this, player));
        TextView tvTitle = playerView.findViewById(R.id.tv_video_title);
        // The title shows only the last path segment of videoPath.
        String fileName = FileUtils.getLastPathSegment(videoPath);
        tvTitle.setText(fileName);
        ImageButton ibBack = playerView.findViewById(R.id.ib_back);
        ibBack.setOnClickListener(new BackClickListener(this));
        View ibVideoShare = playerView.findViewById(R.id.ib_video_share);
        ibVideoShare.setOnClickListener(new ShareClickListener(this));
        View ibVideoEdit = playerView.findViewById(R.id.ib_video_edit);
        ibVideoEdit.setOnClickListener(new VideoPlayerBackListener(this));
        View ibVideoDelete = playerView.findViewById(R.id.ib_video_delete);
        ibVideoDelete.setOnClickListener(new DeleteVideoListener(this));

        // Observes the shared ShareHelper.INSTANCE holder; the observer reference is kept so
        // onDestroyView can remove it.
        playerStateHolder = ShareHelper.INSTANCE;
        playerObserver = new VideoPlayerChangedObserver(this);
        playerStateHolder.liveData.observe(this.getViewLifecycleOwner(), playerObserver);

        // Puts the shared watermark path object into preview mode, then queues
        // VideoHistoryUpdateTask with this fragment and the App instance on
        // app.helper.serialExecutor; App.appContext must be an App for the cast to succeed.
        AppConfigViewModel.freeUseWatermarkShowPath.setPreview(true);
        App app = (App) App.appContext;
        app.helper.serialExecutor.execute(new VideoHistoryUpdateTask(this, app));
    }

    @Override
    public void preparePlayback() {
        if (exoPlayer != null) {
            exoPlayer.prepare();
        }
    }

    /**
     * Reads the position while the player is still live, then clears the field so
     * initializePlayer's guard allows a rebuild, and detaches the view from the released player.
     */
    public final void releasePlayer() {
        if (exoPlayer != null) {
            BuglyLog.d(TAG, "releasePlayer");
            playbackPosition = exoPlayer.getCurrentPosition();
            exoPlayer.release();
            exoPlayer = null;
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Binds videoPlayerViewModel, so initViewModel must have run before the binding is built.
        return new BindingConfig(R.layout.layout_galvonor_video_player_fragment, 12, videoPlayerViewModel);
    }

    @Override
    public void onBackPressed() {
        // Sets the same finished mark as the end-of-playback listener before the default back
        // handling leaves the screen.
        videoPlayerViewModel.markRecordPreviewFinished();
        super.onBackPressed();
    }
}
