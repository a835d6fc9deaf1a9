/*
 * Plays audio from one URL with ExoPlayer, driven by the lifecycle of the activity or fragment it
 * observes. onCreate takes the context from the owner, builds a progressive media source and
 * prepares the player paused, then attaches two listeners. onPause and onStop stop playback,
 * onDestroy releases the player, and preparePlayback prepares it again on request. onStart and
 * onResume do nothing, so nothing here starts playback.
 */
package com.galvonor.screenrecorder.media;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvonor.screenrecorder.en.R;

import unnamed.AudioPlayerEventListener;
import unnamed.AudioPlayerListener;

public class AudioPlayer implements DefaultLifecycleObserver, PlaybackPreparer {
    public Context context;
    public SimpleExoPlayer player;
    public String url;

    public AudioPlayer(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The owner must be an AppCompatActivity or a Fragment; for any other owner context keeps
        // its previous value, and a detached fragment yields null.
        if (owner instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) owner;
        } else if (owner instanceof Fragment) {
            this.context = ((Fragment) owner).getContext();
        }

        Context context = this.context;
        String url = this.url;

        player = new SimpleExoPlayer.Builder(context).build();

        // The user agent is built from the app_name string of the resolved context.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name)));

        MediaItem mediaItem = new MediaItem.Builder().setUri(url).build();

        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        player.setMediaSource(source);
        player.prepare();
        // Prepared but paused, so audio only plays once something sets play-when-ready.
        player.setPlayWhenReady(false);

        // Both listeners are given this AudioPlayer instance.
        player.addListener(new AudioPlayerEventListener(this));
        player.addAudioListener(new AudioPlayerListener(this));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // After release, player is null, so the pause and stop callbacks skip it.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (player != null) {
            // stop halts playback and leaves the player idle without releasing it; preparePlayback
            // can prepare it again.
            player.stop();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void preparePlayback() {
        // player is not null-checked, so this must only run between onCreate and onDestroy.
        player.prepare();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }
}
