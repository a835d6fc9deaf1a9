package com.galvonor.screenrecorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.ConstructorMarker;
import unnamed.StringBuilderUtil;

/**
 * Action to the video player screen carrying one "videoPath" string.
 */
public class NavMainDirections$ShowVideoPlayerFragment implements NavDirections {
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "videoPath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public NavMainDirections$ShowVideoPlayerFragment(
      @NonNull final String videoPath, ConstructorMarker marker) {
    if (videoPath == null) {
      throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("videoPath", videoPath);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    // Always true after construction; keep this key string identical in the getter and equals.
    if (argumentMap.containsKey("videoPath")) {
      String videoPath = (String) argumentMap.get("videoPath");
      __result.putString("videoPath", videoPath);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.showVideoPlayerFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoPath() {
    return (String) argumentMap.get("videoPath");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NavMainDirections$ShowVideoPlayerFragment that = (NavMainDirections$ShowVideoPlayerFragment) object;
    // Both sides always hold the key, so this only differs if the public map is changed.
    if (argumentMap.containsKey("videoPath") != that.argumentMap.containsKey("videoPath")) {
      return false;
    }
    if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For path hash h and action id a the result is 961 + 31h + a.
    result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return StringBuilderUtil.newBuilder("ShowVideoPlayerFragment(actionId=").append(getActionId())
        .append("){videoPath=").append(getVideoPath())
        .append("}").toString();
  }
}
