package com.galvonor.screenrecorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.en.R;

import unnamed.StringBuilderUtil;

// Holds no url argument: every member that would read it throws.
public class NavMainDirections$ShowPublicWebFragment implements NavDirections {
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
    NavMainDirections$ShowPublicWebFragment that = (NavMainDirections$ShowPublicWebFragment) object;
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
