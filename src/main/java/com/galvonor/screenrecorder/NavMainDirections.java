/*
 * Defines navigation actions, one nested class per target screen, each implementing NavDirections
 * so a navigation controller can read its action id and argument bundle. A constructor checks each
 * argument for null and stores it in a string-keyed map. getArguments copies that map into a fresh
 * Bundle under the same keys, and the typed getters, equals, hashCode and toString all read back
 * through the map. The key strings are repeated in every member, so renaming an argument means
 * changing each occurrence together with the destination that reads the bundle.
 */
package com.galvonor.screenrecorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.StringBuilderUtil;

/**
 * Holds no state of its own; it only groups the action classes, which callers construct directly
 * with new.
 */
public class NavMainDirections {
/**
 * Action to the image edit screen carrying one "imagePath" string.
 */
public static class ShowImageEditFragment implements NavDirections {
  /**
   * Public and raw-typed, so any caller can edit it; the getters cast on read, so storing a
   * non-String under "imagePath" makes them throw ClassCastException.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "imagePath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public ShowImageEditFragment(
      @NonNull final String imagePath, DefaultConstructorMarker marker) {
    if (imagePath == null) {
      throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
    }
    // Stored only after the check passes, so a rejected path never reaches the map.
    this.argumentMap.put("imagePath", imagePath);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A fresh Bundle per call; editing the returned one leaves this action unchanged.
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
    // A generated resource id naming this action in the navigation graph; it is a constant, so
    // every instance of this class returns the same value.
    return R.id.showImageEditFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getImagePath() {
    // Returns the stored String as is; it is non-null unless the public map has been edited.
    return (String) argumentMap.get("imagePath");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance is never equal to an instance
    // of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowImageEditFragment that = (ShowImageEditFragment) object;
    // Both sides always hold the key, so this only matters if the public map is changed.
    if (argumentMap.containsKey("imagePath") != that.argumentMap.containsKey("imagePath")) {
      return false;
    }
    // Compares content with String.equals; for example, two actions built separately from
    // "/sdcard/a.png" are equal.
    if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
      return false;
    }
    // Once the class check has passed, both sides return the same constant, so this never returns
    // false here.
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
    // Joins the class name, action id and path into one string, read through the same getters
    // equals uses.
    return StringBuilderUtil.newBuilder("ShowImageEditFragment(actionId=").append(getActionId())
        .append("){imagePath=").append(getImagePath())
        .append("}").toString();
  }
}

/**
 * Action to the image preview screen carrying the "images" array and the chosen "selectImage"
 * string.
 */
public static class ShowImagePreviewFragment implements NavDirections {
  /**
   * Maps "images" to a String[] and "selectImage" to a String; the array is stored as given, not
   * copied, so later writes by the caller to that array show through getImages and getArguments.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Both arguments must be non-null; "images" is checked first, so with both null the error names
   * "images". An empty array is accepted. The marker is not read.
   */
  public ShowImagePreviewFragment(
      @NonNull final String[] images, @NonNull final String selectImage, DefaultConstructorMarker marker) {
    if (images == null) {
      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
    }
    // Stored before selectImage is checked; if that check throws, the half-filled action is never
    // returned to the caller.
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
    // Each key is copied with the Bundle method matching its type, the array first and then the
    // string.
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
    // Returns the very array held in the map, so writing to it changes this action's arguments.
    return (String[]) argumentMap.get("images");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectImage() {
    // Non-null after construction unless the public map is edited.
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
    ShowImagePreviewFragment that = (ShowImagePreviewFragment) object;
    // Both sides always hold both keys after construction, so these presence checks only matter if
    // a map has been edited.
    if (argumentMap.containsKey("images") != that.argumentMap.containsKey("images")) {
      return false;
    }
    if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
      return false;
    }
    if (argumentMap.containsKey("selectImage") != that.argumentMap.containsKey("selectImage")) {
      return false;
    }
    // Compared by String.equals, so the same chosen path held in two separate strings counts as
    // equal.
    if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
      return false;
    }
    // The same class means the same constant id, so this check never fails here.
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

// Holds no url argument: every member that would read it throws.
public static class ShowPublicWebFragment implements NavDirections {
  @Override
  @NonNull
  public Bundle getArguments() {
    new Bundle();
    throw null;
  }

  @Override
  public int getActionId() {
    // The only member that returns normally, because it reads no argument.
    return R.id.showPublicWebFragment;
  }

  @Override
  public boolean equals(Object object) {
    // Same-instance, null and other-class comparisons return before the throw.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowPublicWebFragment that = (ShowPublicWebFragment) object;
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }

  @Override
  public String toString() {
    StringBuilderUtil.newBuilder("ShowPublicWebFragment(actionId=").append(getActionId())
        .append("){url=");
    throw null;
  }
}

/**
 * Action to the video edit finish screen carrying one "videoPath" string.
 */
public static class ShowVideoEditFinishFragment implements NavDirections {
  /**
   * Holds only "videoPath", a String; the getter's cast fails if anything else is stored there.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "videoPath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public ShowVideoEditFinishFragment(
      @NonNull final String videoPath, DefaultConstructorMarker marker) {
    if (videoPath == null) {
      throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }
    // Put only after the null check, so the key is present on every constructed instance.
    this.argumentMap.put("videoPath", videoPath);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    // Always true after construction; the key must stay the same string here, in the getter and in
    // equals.
    if (argumentMap.containsKey("videoPath")) {
      String videoPath = (String) argumentMap.get("videoPath");
      __result.putString("videoPath", videoPath);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    // This constant is what sets this action apart from the video edit and player actions, which
    // carry the same "videoPath" key.
    return R.id.showVideoEditFinishFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoPath() {
    // Non-null unless the public map is edited after construction.
    return (String) argumentMap.get("videoPath");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires an exact class match, so an edit-finish action and a player action with the same
    // path are never equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowVideoEditFinishFragment that = (ShowVideoEditFinishFragment) object;
    // Both sides always hold the key, so this only differs if the public map is changed.
    if (argumentMap.containsKey("videoPath") != that.argumentMap.containsKey("videoPath")) {
      return false;
    }
    // Path strings are compared by content; null on both sides would count as equal, though the
    // constructor never stores null.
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
    // Joins the class name, action id and path into one string.
    return StringBuilderUtil.newBuilder("ShowVideoEditFinishFragment(actionId=").append(getActionId())
        .append("){videoPath=").append(getVideoPath())
        .append("}").toString();
  }
}

/**
 * Action to the video edit screen carrying one "videoPath" string.
 */
public static class ShowVideoEditFragment implements NavDirections {
  /**
   * Holds the same single "videoPath" entry as the other video actions; only the action id and the
   * class tell them apart.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "videoPath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public ShowVideoEditFragment(
      @NonNull final String videoPath, DefaultConstructorMarker marker) {
    if (videoPath == null) {
      throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }
    // Reached only with a non-null path, so getVideoPath never returns null on a fresh instance.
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
    // Constant for every instance; equals and hashCode mix it in even though the class check
    // already fixes it.
    return R.id.showVideoEditFragment;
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
    ShowVideoEditFragment that = (ShowVideoEditFragment) object;
    // Both sides always hold the key, so this only differs if the public map is changed.
    if (argumentMap.containsKey("videoPath") != that.argumentMap.containsKey("videoPath")) {
      return false;
    }
    // Two edit actions for the same file path are equal, and they hash alike too, since both
    // formulas use only the path and the constant id.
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
    return StringBuilderUtil.newBuilder("ShowVideoEditFragment(actionId=").append(getActionId())
        .append("){videoPath=").append(getVideoPath())
        .append("}").toString();
  }
}

/**
 * Action to the video player screen carrying one "videoPath" string.
 */
public static class ShowVideoPlayerFragment implements NavDirections {
  /**
   * The Bundle built by getArguments carries the same "videoPath" key as this map.
   */
  public final HashMap argumentMap = new HashMap();

  /**
   * Rejects null, so "videoPath" is always present and non-null afterwards; the marker is not
   * read.
   */
  public ShowVideoPlayerFragment(
      @NonNull final String videoPath, DefaultConstructorMarker marker) {
    if (videoPath == null) {
      throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
    }
    // Stored once here; nothing in this class replaces it later.
    this.argumentMap.put("videoPath", videoPath);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A new Bundle per call, holding just the path string.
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
    // Resource id of the player action, shared by all instances of this class.
    return R.id.showVideoPlayerFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoPath() {
    // Reads the map on every call, so an edit to the public map is seen at once.
    return (String) argumentMap.get("videoPath");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        // The getClass check keeps this from equaling a video edit action with the same path.
        return false;
    }
    ShowVideoPlayerFragment that = (ShowVideoPlayerFragment) object;
    // Both sides always hold the key, so this only differs if the public map is changed.
    if (argumentMap.containsKey("videoPath") != that.argumentMap.containsKey("videoPath")) {
      return false;
    }
    // Paths are equal by content; for example, two actions built separately for "/sdcard/v.mp4"
    // compare equal.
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
}
