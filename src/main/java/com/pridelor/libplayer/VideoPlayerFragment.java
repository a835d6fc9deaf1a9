/*
 * Plays one video file, whose path arrives as a fragment argument, in an ExoPlayer attached to a
 * PlayerView taken from the host activity's content view, with back, share, edit and delete
 * buttons inside the player controls. Lifecycle callbacks create and release the player, split at
 * API 23: on 23 and below it lives between onResume and onPause, above it between onStart and
 * onStop, and onResume also rebuilds a player that already exists. releasePlayer records the
 * current position in playbackPosition, which onSaveInstanceState persists and initializePlayer
 * seeks back to. A non-empty path from the shared VideoActions deletedPath data goes to the
 * onPathLoaded hook and then navigates up, while subclasses supply editing and deleting.
 */
package com.pridelor.libplayer;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.galvonor.libbase.BaseFragment;
import com.pridelor.qlog.QLog;

import unnamed.ActivityHost;
import unnamed.BR;
import unnamed.DataBindingConfig;
import unnamed.FileUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import unnamed.PlayerViewModel;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.VideoActions;
import unnamed.VideoTitleParser;

/**
 * Subclasses must implement onEditVideo and onDeleteVideo and may override onPathLoaded and
 * isEditable; the host activity is cast to ActivityHost in initViews, and its contentView must
 * hold the player view.
 */
public abstract class VideoPlayerFragment extends BaseFragment {
    public static final String TAG = VideoPlayerFragment.class.getSimpleName();
    public static final String positionKey = "position";
    public static final String extraVideoPathKey = "EXTRA_VIDEO_PATH";
    public SimpleExoPlayer exoPlayer;
    public PlayerView playerView;
    /**
     * Position in milliseconds; 0 means start from the beginning, since initializePlayer seeks
     * only for positive values.
     */
    public long playbackPosition = 0;
    public PlayerViewModel fragmentViewModel;
    public VideoActions playerViewModel;
    public String videoPath;
    /**
     * Kept so onDestroyView can detach it from deletedPath; null until onViewCreated runs.
     */
    public Observer<String> pathObserver;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The binding receives whatever fragmentViewModel holds when this config is built.
        return new DataBindingConfig(R.layout.video_player_fragment, BR.viewModel, fragmentViewModel);
    }

    @Override
    public void initViewModel() {
        fragmentViewModel = getFragmentViewModel(PlayerViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the path stored by createArguments under the same key; initViews and
        // initializePlayer both depend on it.
        videoPath = getStringArgument(extraVideoPathKey);
    }

    /**
     * Builds the arguments a caller attaches to this fragment so onCreate can find the video path.
     */
    public static Bundle createArguments(String path) {
        Bundle args = new Bundle();
        args.putString(extraVideoPathKey, path);
        return args;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing when no player exists, so calling it after onStop or onPause
        // has already released has no effect.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onViewCreated assigned the observer.
        if (pathObserver != null) {
            playerViewModel.deletedPath.removeObserver(pathObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is torn down at pause, matching its creation in onResume;
        // newer levels keep it until onStop.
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
        // An existing player is released and rebuilt, so playback resumes from the position
        // releasePlayer just recorded.
        if (exoPlayer != null) {
            QLog.d(TAG, "onResume isShowSplashActivity && exoPlayer != null");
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
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves playbackPosition as last recorded by releasePlayer or restored in onViewCreated.
        outState.putLong(positionKey, playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is created at start, so it keeps running while the fragment is
        // visible but not resumed.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            QLog.d(TAG, "onStart mPlayerView:" + playerView);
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
        // Leaving the player returns the activity to portrait, undoing any landscape request made
        // by onVideoSizeChanged.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before any player is built, so the first initializePlayer seeks to this
        // position.
        if (savedInstanceState != null) {
            playbackPosition = savedInstanceState.getLong(positionKey);
        }
        initViews();
        playerViewModel = VideoActions.getInstance();
        pathObserver = path -> onPathChanged(path);
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed.
        playerViewModel.deletedPath.observe(getViewLifecycleOwner(), pathObserver);
    }

    private void onPathChanged(String path) {
        // Null or empty paths are ignored; an exception from the hook or the navigation is printed
        // and swallowed, leaving the fragment in place.
        if (!TextUtils.isEmpty(path)) {
            try {
                onPathLoaded(path);
                findNavController().navigateUp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with each non-empty path from deletedPath, before navigating up; does nothing by
     * default.
     */
    public void onPathLoaded(String path) {
    }

    /**
     * Must run after onCreate has set videoPath, since the title is parsed from it.
     */
    public final void initViews() {
        View contentView = ((ActivityHost) getHostActivity()).contentView;
        playerView = contentView.findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(visibility -> onControllerVisibilityChanged(contentView, visibility));
        TextView tvVideoTitle = playerView.findViewById(R.id.tv_video_title);
        tvVideoTitle.setText(VideoTitleParser.parseTitle(videoPath));
        ImageButton goBack = playerView.findViewById(R.id.ib_back);
        goBack.setOnClickListener(view -> onBackClick(view));
        View share = playerView.findViewById(R.id.ib_video_share);
        share.setOnClickListener(view -> onShareClick(view));
        View edit = playerView.findViewById(R.id.ib_video_edit);
        // A subclass returning false from isEditable hides the edit button.
        edit.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(view -> onEditClick(view));
        View delete = playerView.findViewById(R.id.ib_video_delete);
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        // Deleting is hidden when both the device and the target SDK are at API 30 or higher
        boolean greatAndroid11 = false;
        // Example: a device on API 29 shows the button whatever the target; a device on 30 with
        // target 29 also shows it; only 30 with target 30 or higher hides it.
        if (Build.VERSION.SDK_INT >= 30 && targetSdkVersion >= 30) {
            greatAndroid11 = true;
        }
        delete.setVisibility(greatAndroid11 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(view -> onDeleteClick(view));
    }

    /**
     * Controls shown means system bars shown; controls hidden means system bars hidden.
     */
    private void onControllerVisibilityChanged(View view, int visibility) {
        if (visibility == View.VISIBLE) {
            showSystemBars(view);
        } else {
            hideSystemBars(view);
        }
    }

    private void onEditClick(View view) {
        editCurrentVideo();
    }

    private void onDeleteClick(View view) {
        // Hands the current path and a context to the shared VideoActions instance.
        playerViewModel.deleteVideo(requireContext(), videoPath);
    }

    public boolean isEditable() {
        return true;
    }

    private void onShareClick(View view) {
        playerViewModel.shareVideo(activity, videoPath);
    }

    private void onBackClick(View view) {
        findNavController().navigateUp();
    }

    public final void startPlayback() {
        // Sets playWhenReady only when a player exists and is not already playing; the player
        // starts once it has buffered.
        if (exoPlayer != null && !exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public final void editCurrentVideo() {
        onEditVideo(videoPath);
    }

    public abstract void onEditVideo(String path);

    public abstract void onDeleteVideo(String path);

    public final void initializePlayer() {
        // A second call while a player exists keeps the current one, so onStart and onResume can
        // both call this.
        if (exoPlayer != null) {
            return;
        }
        QLog.d(TAG, "initializePlayer");
        exoPlayer = new SimpleExoPlayer.Builder(activity).build();
        MediaItem mediaItem = MediaItem.fromUri(videoPath);
        exoPlayer.setMediaItem(mediaItem);
        // Seeking before prepare makes loading begin at the saved position.
        if (playbackPosition > 0L) {
            exoPlayer.seekTo(playbackPosition);
        }
        exoPlayer.prepare();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                QLog.e(TAG, "ExoPlaybackException:" + error.getMessage());
                // Behind the live window: recovers by jumping to the default position and preparing
                // again instead of surfacing the error.
                if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof BehindLiveWindowException) {
                        exoPlayer.seekToDefaultPosition();
                        exoPlayer.prepare();
                } else {
                        // An empty or unreadable file means the chosen video is invalid
                        if (!TextUtils.isEmpty(videoPath)) {
                            // A size of 0 or less shows a toast; a positive size or an empty path
                            // leaves the error only logged.
                            long size = FileUtils.getFileSize(activity, videoPath);
                            if (size <= 0L) {
                                ToastUtils.showToast(activity,
                                        "\u65e0\u6548\u89c6\u9891\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u89c6\u9891");
                            }
                        }
                }
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
                // Example: 1920x1080 rotates to landscape; 1080x1920 or 720x720 stays portrait
                // after lifting the bottom controls above the navigation bar.
                if (videoSize.width > videoSize.height) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    adjustMarginsFor(VideoPlayerFragment.this);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // Needs playerView from initViews; startPlayback then sets playWhenReady so playback
        // begins once ready.
        playerView.setPlayer(exoPlayer);
        startPlayback();
    }

    public final void releasePlayer() {
        if (exoPlayer != null) {
            QLog.d(TAG, "releasePlayer");
            // Position captured before release; nulling exoPlayer afterwards lets initializePlayer
            // build a fresh player.
            playbackPosition = exoPlayer.getCurrentPosition();
            exoPlayer.release();
            exoPlayer = null;
            if (playerView != null) {
                // Detaches the released player so the view holds no reference to it.
                playerView.setPlayer(null);
            }
        }
    }

    // Lifts the bottom controls above the navigation bar when it is shown
    public final void updateControlMargins() {
        if (ScreenUtils.isNavigationBarVisible(activity)) {
            // Example: a 48 px navigation bar gives the shader a 48 px bottom margin and the
            // position text 48 px plus 18 dp converted to pixels.
            int marginButton = ScreenUtils.getNavigationBarHeight(activity);
            ImageView bottomShader = playerView.findViewById(R.id.iv_bottom_shader);
            ConstraintLayout.LayoutParams shaderLayoutParams =
                    (ConstraintLayout.LayoutParams) bottomShader.getLayoutParams();
            shaderLayoutParams.bottomMargin = marginButton;
            bottomShader.requestLayout();
            TextView duration = playerView.findViewById(R.id.exo_position);
            ConstraintLayout.LayoutParams durationLayoutParams =
                    (ConstraintLayout.LayoutParams) duration.getLayoutParams();
            durationLayoutParams.bottomMargin = marginButton + ScreenUtils.dp2px(activity, 18f);
            duration.requestLayout();
        }
    }

    /**
     * Lets the anonymous player listener reach updateControlMargins through the fragment instance.
     */
    public static void adjustMarginsFor(VideoPlayerFragment videoPlayerFragment) {
        videoPlayerFragment.updateControlMargins();
    }

    public static AppCompatActivity getActivityForPortrait(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.activity;
    }

    public static AppCompatActivity getActivityForLandscape(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.activity;
    }

    public static AppCompatActivity getActivityForFileCheck(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.activity;
    }

    public static String getVideoPath(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.videoPath;
    }

    public static AppCompatActivity getActivityForToast(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.activity;
    }

    /**
     * Returns null whenever no player exists, such as between releasePlayer and the next
     * initializePlayer.
     */
    public static SimpleExoPlayer getExoPlayer(VideoPlayerFragment videoPlayerFragment) {
        return videoPlayerFragment.exoPlayer;
    }

    public static String getLogTag() {
        return TAG;
    }
}
