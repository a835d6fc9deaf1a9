/*
 * Reads the device's external audio entries from MediaStore on a background executor and publishes
 * them through audioList. Only rows with a positive duration and a path containing ".mp3" are
 * kept, in title-key order. After the first load it registers a ContentObserver on the audio
 * collection that runs loadAudios again on each change, and onCleared unregisters it. isPlaying is
 * the playback flag the fragment sets and observes.
 */
package com.galvonor.screenrecorder.ui.audio;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppExecutors;

public class AudioListViewModel extends AndroidViewModel {

    public MutableLiveData<List<AudioInfo>> audioList = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();

    /**
     * Created by the first finished load and registered once; kept so onCleared can unregister it.
     */
    public ContentObserver mediaObserver;

    public AudioListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAudios() {
        // Each call creates its own single-thread executor, so reloads started by the content
        // observer each run on a separate thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(3);
        new AppExecutors.MainThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final MutableLiveData<List<AudioInfo>> audioList = AudioListViewModel.this.audioList;
                // A new list on each run, so posting it gives observers a fresh object instead of
                // changing one they already hold.
                List<AudioInfo> cachedList = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Columns requested from the media store; the loop reads the id, title, data
                    // path and duration by name.
                    final String[] audioProject = new String[]{
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.ALBUM,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.SIZE
                    };
                    // TITLE_KEY is a sort key derived from the title, so rows arrive, and stay, in
                    // title order.
                    final String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
                    ContentResolver contentResolver = getApplication().getContentResolver();
                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // query can return null, in which case the list stays empty and an empty list
                    // is posted.
                    cursor = contentResolver.query(uri, audioProject, null, null, sortOrder);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                            // absent; the catch below ends the scan and the rows gathered so far
                            // are still posted.
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString();

                            final AudioInfo info = new AudioInfo();
                            info.id = id;
                            info.title = title;
                            info.path = path;
                            info.duration = duration;
                            // A row with path "/music/song.mp3" and duration 180000 is kept;
                            // duration 0, "/music/clip.m4a" or "/music/SONG.MP3" are dropped,
                            // since contains is case-sensitive; a null path throws here and ends
                            // the scan.
                            if (duration > 0 && path.contains(".mp3")) {
                                cachedList.add(info);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are printed, not rethrown, so a failing query still posts whatever
                    // was collected.
                    e.printStackTrace();
                } finally {
                    // Closing in finally frees the cursor whether the scan finished or threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // postValue is needed because this runs off the main thread; if loads finish in
                // quick succession, observers may see only the last list.
                audioList.postValue(cachedList);

                // Only the first load to reach this point registers the observer; later loads,
                // including those it triggers, reuse it.
                if (mediaObserver == null) {
                    // A main-looper handler makes onChange run on the main thread, which then
                    // starts a new background load.
                    mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                        @Override
                        public void onChange(boolean selfChange) {
                            loadAudios();
                            super.onChange(selfChange);
                        }
                    };

                    // notifyForDescendants is true, so changes to individual item URIs under the
                    // audio collection also trigger a reload.
                    getApplication().getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
                }
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The observer exists only once a load has finished, so a view model cleared before then
        // has nothing to unregister.
        if (mediaObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(mediaObserver);
        }
    }
}
