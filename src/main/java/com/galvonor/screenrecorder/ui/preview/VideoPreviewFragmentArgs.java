/*
 * Reads and holds the single required videoPath navigation argument, giving value equality and
 * hashing based on that path.
 */
package com.galvonor.screenrecorder.ui.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPreviewFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; fromBundle only ever puts the videoPath string in it.
     */
    public final HashMap arguments = new HashMap();

    private VideoPreviewFragmentArgs() {
    }

    @NonNull
    public static VideoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoPreviewFragmentArgs __result = new VideoPreviewFragmentArgs();
        // Sets the class loader so the bundle can unmarshal its contents with this app's classes.
        bundle.setClassLoader(VideoPreviewFragmentArgs.class.getClassLoader());
        // A missing key and a present-but-null value are rejected separately, so getVideoPath
        // never returns null for args built here.
        if (!bundle.containsKey("videoPath")) {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        String videoPath = bundle.getString("videoPath");
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("videoPath", videoPath);
        return __result;
    }

    @NonNull
    public String getVideoPath() {
        return (String) arguments.get("videoPath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoPreviewFragmentArgs that = (VideoPreviewFragmentArgs) object;
        if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
            return false;
        }
        // Compares paths with equals, treating two null paths as equal.
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Single-field hash: 31 * 1 + path.hashCode(), or 31 when the path is null.
        result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoPreviewFragmentArgs{"
                + "videoPath=" + getVideoPath()
                + "}";
    }

}
