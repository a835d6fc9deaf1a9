package com.galvonor.screenrecorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.ConstructorMarker;
import unnamed.StringBuilderUtil;

/**
 * Action to the image edit screen carrying one "imagePath" string.
 */
public class NavMainDirections$ShowImageEditFragment implements NavDirections {
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "imagePath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public NavMainDirections$ShowImageEditFragment(
      @NonNull final String imagePath, ConstructorMarker marker) {
    if (imagePath == null) {
      throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("imagePath", imagePath);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    // Always true after construction; keep this key string identical in the getter and equals.
    if (argumentMap.containsKey("imagePath")) {
      String imagePath = (String) argumentMap.get("imagePath");
      __result.putString("imagePath", imagePath);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.showImageEditFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getImagePath() {
    return (String) argumentMap.get("imagePath");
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
    NavMainDirections$ShowImageEditFragment that = (NavMainDirections$ShowImageEditFragment) object;
    // Both sides always hold the key, so this only matters if the public map is changed.
    if (argumentMap.containsKey("imagePath") != that.argumentMap.containsKey("imagePath")) {
      return false;
    }
    if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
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
    // For path hash h and action id a this gives 31 * (31 + h) + a, matching what equals compares.
    result = 31 * result + (getImagePath() != null ? getImagePath().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return StringBuilderUtil.newBuilder("ShowImageEditFragment(actionId=").append(getActionId())
        .append("){imagePath=").append(getImagePath())
        .append("}").toString();
  }
}
