/*
 * Carries the navigation arguments of the video player destination, holding one required non-null
 * String, videoPath, in a map. The constructor is private, so fromBundle is the only way to build
 * an instance, and it throws IllegalArgumentException for a bundle without that key or with a null
 * value, so getVideoPath on any built instance returns non-null. equals, hashCode and toString all
 * read the path through getVideoPath.
 */
package com.galvonor.screenrecorder.ui.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.StringBuilderUtil;

public class VideoPlayerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private VideoPlayerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VideoPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoPlayerFragmentArgs __result = new VideoPlayerFragmentArgs();
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoPath")) {
            String videoPath;
            videoPath = bundle.getString("videoPath");
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoPath", videoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoPath() {
        return (String) arguments.get("videoPath");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoPlayerFragmentArgs that = (VideoPlayerFragmentArgs) object;
        // Two instances differ when only one holds the key, before the paths themselves are
        // compared with a null-safe equals.
        if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a path whose hash is h yields 31 + h, and an absent path yields 31.
        result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.newBuilder("VideoPlayerFragmentArgs{"
                + "videoPath=" + getVideoPath()
                + "}").toString();
    }
}
