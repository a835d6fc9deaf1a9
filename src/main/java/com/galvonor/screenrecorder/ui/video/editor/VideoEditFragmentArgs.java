/*
 * Holds the one required "videoPath" navigation argument for the video editor screen, read from a
 * Bundle. Instances come only from fromBundle, because the constructor is private. fromBundle
 * checks the key and its value before storing the string in the shared arguments map, which the
 * getter, equality, hashing and toString all read.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoEditFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private VideoEditFragmentArgs() {
    }

    @NonNull
    public static VideoEditFragmentArgs fromBundle(@NonNull Bundle bundle2) {
        VideoEditFragmentArgs videoEditFragmentArgs = new VideoEditFragmentArgs();
        // Sets the class loader before any value is read, so the bundle unparcels with this app's
        // classes.
        bundle2.setClassLoader(VideoEditFragmentArgs.class.getClassLoader());
        // A missing key and a null value each throw IllegalArgumentException, so any instance
        // returned holds a non-null path.
        if (bundle2.containsKey("videoPath")) {
            String string = bundle2.getString("videoPath");
            if (string != null) {
                videoEditFragmentArgs.arguments.put("videoPath", string);
                return videoEditFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getVideoPath() {
        return (String) this.arguments.get("videoPath");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoEditFragmentArgs videoEditFragmentArgs = (VideoEditFragmentArgs) obj;
        if (this.arguments.containsKey("videoPath") != videoEditFragmentArgs.arguments.containsKey("videoPath")) {
            return false;
        }
        return getVideoPath() == null ? videoEditFragmentArgs.getVideoPath() == null : getVideoPath().equals(videoEditFragmentArgs.getVideoPath());
    }

    @Override
    public int hashCode() {
        // For the path "a", this gives 31 + 97 = 128.
        return 31 + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VideoEditFragmentArgs{videoPath=" + getVideoPath() + "}";
    }
}
