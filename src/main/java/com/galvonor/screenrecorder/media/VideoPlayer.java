/*
 * Drives an ExoPlayer video player bound to a PlayerView, tying its creation and release to a
 * lifecycle owner. onCreate takes the context from the owner; the player is then built by
 * initPlayer and freed by releasePlayer in onStart and onStop above API 23, or in onResume and
 * onPause at 23 and below. Each build sets the media item from url, prepares it paused, registers
 * the view as able to re-prepare it, and adds listeners. The video-size listener logs the size
 * and, when sizeCallback is set, applies the editor's saved rotation to the preview fragment's
 * player view.
 */
package com.galvonor.screenrecorder.media;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.galvonor.screenrecorder.ui.preview.VideoPreviewFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

import java.util.Objects;

import unnamed.ErrorLogger;
import unnamed.PreviewSizeCallback;

public class VideoPlayer implements DefaultLifecycleObserver, PlaybackPreparer {
    public Context context;
    /**
     * When set, it must be a PreviewSizeCallback, because the size listener casts it to reach the
     * preview fragment; left null, the rotation step is skipped.
     */
    public VideoSizeCallback sizeCallback;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public String url;

    /**
     * 构造函数
     *
     * @param playerView SimpleExoPlayer PlayerView
     * @param url        视频地址
     */
    public VideoPlayer(PlayerView playerView, String url) {
        this.playerView = playerView;
        this.url = url;
    }

    /**
     * Leaves playerView and url null; both must be assigned before initPlayer runs, since it binds
     * playerView and builds the media item from url.
     */
    public VideoPlayer() {
    }

    /**
     * Builds a new player on every call and needs context from onCreate; the lifecycle callbacks
     * call it only after releasePlayer or when player is null.
     */
    public final void initPlayer() {
        // 实例化播放器
        player = new SimpleExoPlayer.Builder(context).build();
        // 将播放器与Android View绑定
        playerView.setPlayer(player);
        // Prepared but paused; nothing in this class starts playback.
        player.setPlayWhenReady(false);
        // Lets the view call preparePlayback when play is requested while the player is idle.
        playerView.setPlaybackPreparer(this);

        // 重要的，将视频的地址传入Player中
        MediaItem mediaItem = new MediaItem.Builder().setUri(url).build();
        player.setMediaItem(mediaItem);
        player.prepare();

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean b, int i) {
                Objects.requireNonNull(VideoPlayer.this);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onTimelineChanged(@NonNull Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {

            }
        });

        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // The values are only logged; the rotation applied below comes from the editor
                // view model, not from unappliedRotationDegrees.
                ErrorLogger.Printer logger = ErrorLogger.DEFAULT;
                logger.log("onVideoSizeChanged width:%s", width);
                logger.log("onVideoSizeChanged height:%s", height);
                logger.log("onVideoSizeChanged unappliedRotationDegrees:%s", unappliedRotationDegrees);
                logger.log("onVideoSizeChanged pixelWidthHeightRatio:%s", pixelWidthHeightRatio);

                if (sizeCallback != null) {
                    // The preview applies the editor's rotation to its player view
                    VideoPreviewFragment fragment = ((PreviewSizeCallback) sizeCallback).fragment;
                    // The fragment and its editViewModel must already exist when the first frame
                    // size arrives.
                    VideoEditViewModel editViewModel = fragment.editViewModel;
                    // Rotation is applied to the view only, in degrees as View.setRotation
                    // expects, and only when needSaveRotation is set.
                    if (editViewModel.needSaveRotation) {
                        fragment.binding.playerView.setRotation(editViewModel.rotation);
                    }
                }
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                // Surface size changes are only logged.
                ErrorLogger.Printer logger = ErrorLogger.DEFAULT;
                logger.log("onSurfaceSizeChanged width:%s", width);
                logger.log("onSurfaceSizeChanged height:%s", height);
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });
    }

    public final void releasePlayer() {
        // Does nothing when no player exists; nulling player is what lets onResume rebuild it
        // later.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Clearing first means an owner that is neither an AppCompatActivity nor a Fragment leaves
        // context null rather than one from an earlier owner.
        context = null;

        if (owner instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) owner;
        } else if (owner instanceof Fragment) {
            this.context = ((Fragment) owner).getContext();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        releasePlayer();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // At API 23 and below the player is released here and rebuilt in onResume; above 23 that
        // pair moves to onStop and onStart.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }

            releasePlayer();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Above API 23 this builds only when player is null; for example on API 30 onStart has
        // already built it, so this skips, while on API 23 onStart skips and this builds it.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initPlayer();

            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Above API 23 the player lives from onStart to onStop.
        if (Util.SDK_INT > 23) {
            initPlayer();

            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Matches onStart above API 23; the view is paused before the player behind it is
        // released.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void preparePlayback() {
        // Re-prepares the current media item; player is not null-checked, so this only works
        // between initPlayer and the next releasePlayer.
        player.prepare();
    }

    /**
     * Has no methods; the size listener treats any set instance as a PreviewSizeCallback.
     */
    public interface VideoSizeCallback {

    }
}
