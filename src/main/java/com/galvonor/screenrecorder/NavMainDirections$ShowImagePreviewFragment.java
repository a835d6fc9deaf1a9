package com.galvonor.screenrecorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import unnamed.ConstructorMarker;
import unnamed.StringBuilderUtil;

/**
 * Action to the image preview screen carrying the "images" array and the chosen "selectImage"
 * string.
 */
public class NavMainDirections$ShowImagePreviewFragment implements NavDirections {
  public final HashMap argumentMap = new HashMap();

  /**
   * Both arguments must be non-null; "images" is checked first, so with both null the error names
   * "images". An empty array is accepted. The marker is not read.
   */
  public NavMainDirections$ShowImagePreviewFragment(
      @NonNull final String[] images, @NonNull final String selectImage, ConstructorMarker marker) {
    if (images == null) {
      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("images", images);
    if (selectImage == null) {
      throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("selectImage", selectImage);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    // Both keys are always present after construction, so each guard passes.
    if (argumentMap.containsKey("images")) {
      String[] images = (String[]) argumentMap.get("images");
      __result.putStringArray("images", images);
    }
    // selectImage is not checked against the images array; any string is passed through.
    if (argumentMap.containsKey("selectImage")) {
      String selectImage = (String) argumentMap.get("selectImage");
      __result.putString("selectImage", selectImage);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.showImagePreviewFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getImages() {
    return (String[]) argumentMap.get("images");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectImage() {
    return (String) argumentMap.get("selectImage");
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
    NavMainDirections$ShowImagePreviewFragment that = (NavMainDirections$ShowImagePreviewFragment) object;
    if (argumentMap.containsKey("images") != that.argumentMap.containsKey("images")) {
      return false;
    }
    if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
      return false;
    }
    if (argumentMap.containsKey("selectImage") != that.argumentMap.containsKey("selectImage")) {
      return false;
    }
    if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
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
    // With images hash A, selectImage hash S and action id a, the result is 29791 + 961A + 31S +
    // a, wrapping on int overflow.
    result = 31 * result + java.util.Arrays.hashCode(getImages());
    result = 31 * result + (getSelectImage() != null ? getSelectImage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return StringBuilderUtil.newBuilder("ShowImagePreviewFragment(actionId=").append(getActionId())
        .append("){images=").append(getImages())
        .append(", selectImage=").append(getSelectImage())
        .append("}").toString();
  }
}
