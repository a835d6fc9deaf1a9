package com.galvonor.screenrecorder.ui.video.editor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.ConstructorMarker;

/**
 * Navigation action to the video preview screen. It carries one required "videoPath" string.
 */
public class VideoEditFragmentDirections$ShowVideoPreviewFragment implements NavDirections {
    public final HashMap arguments;

    private VideoEditFragmentDirections$ShowVideoPreviewFragment(String videoPath) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is rejected, so every instance has a videoPath entry. That is why getArguments
        // always copies it and getVideoPath never returns null.
        if (videoPath != null) {
            hashMap.put("videoPath", videoPath);
            return;
        }
        throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }

    /**
     * Public constructor. The marker argument only separates its signature from the private one,
     * which validates the path.
     */
    public VideoEditFragmentDirections$ShowVideoPreviewFragment(String str, ConstructorMarker constructorMarker) {
        this(str);
    }

    @NonNull
    public String getVideoPath() {
        return (String) this.arguments.get("videoPath");
    }

    @Override
    public int getActionId() {
        return R.id.showVideoPreviewFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoEditFragmentDirections$ShowVideoPreviewFragment videoEditFragmentDirections$ShowVideoPreviewFragment = (VideoEditFragmentDirections$ShowVideoPreviewFragment) obj;
        if (this.arguments.containsKey("videoPath") != videoEditFragmentDirections$ShowVideoPreviewFragment.arguments.containsKey("videoPath")) {
            return false;
        }
        // Two actions are equal only if both the paths and the action ids match.
        if (getVideoPath() == null ? videoEditFragmentDirections$ShowVideoPreviewFragment.getVideoPath() == null : getVideoPath().equals(videoEditFragmentDirections$ShowVideoPreviewFragment.getVideoPath())) {
            return getActionId() == videoEditFragmentDirections$ShowVideoPreviewFragment.getActionId();
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("videoPath")) {
            bundle.putString("videoPath", (String) this.arguments.get("videoPath"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Example: a path whose hashCode is 1 gives (1 + 31) * 31 + actionId = 992 + actionId.
        return (((getVideoPath() != null ? getVideoPath().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ShowVideoPreviewFragment(actionId=" + getActionId() + "){videoPath=" + getVideoPath() + "}";
    }
}
