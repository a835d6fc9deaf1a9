/*
 * Parses and holds videoPath, the single required string argument of the edit-finish screen, which
 * onViewCreated reads through fromBundle. fromBundle rejects a missing or null value, so
 * getVideoPath on any instance it returns is non-null. equals, hashCode and toString depend on
 * videoPath alone.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import unnamed.LogUtils;

/**
 * 视频编辑完成参数
 */

public class VideoEditFinishFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. fromBundle stores only "videoPath".
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only way to create an instance.
     */
    private VideoEditFinishFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VideoEditFinishFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoEditFinishFragmentArgs __args = new VideoEditFinishFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(VideoEditFinishFragmentArgs.class.getClassLoader());
        // Both a missing key and a null value throw IllegalArgumentException instead of returning
        // an empty argument set.
        if(bundle.containsKey("videoPath")) {
            String videoPath = bundle.getString("videoPath");
            if(videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            } else {
                __args.arguments.put("videoPath", videoPath);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @NonNull
    public String getVideoPath() {
        return (String)this.arguments.get("videoPath");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && this.getClass() == object.getClass()) {
            VideoEditFinishFragmentArgs that = (VideoEditFinishFragmentArgs)object;
            // Presence of the key is compared first, then the value, with null handled on either
            // side.
            if(this.arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                return false;
            } else if(this.getVideoPath() != null?!this.getVideoPath().equals(that.getVideoPath()):that.getVideoPath() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a path with hash h, the result is 31 + h, and a null path gives 31.
        result = 31 * result + (this.getVideoPath() != null?this.getVideoPath().hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return LogUtils.buildString("VideoEditFinishFragmentArgs{")
                .append("videoPath=")
                .append(this.getVideoPath())
                .append("}")
                .toString();
    }
}
