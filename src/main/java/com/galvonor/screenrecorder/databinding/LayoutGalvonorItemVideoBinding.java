/*
 * Declares the abstract binding type for a video list item. It holds the item's text views, the
 * thumbnail, the share and more buttons, a native ad frame and the included native ad binding,
 * plus a bindable VideoInfo that a subclass renders. The constructor takes every view the layout
 * maps and stores ten of them plus the included binding; cardView and cslItem arrive only as
 * parameters. A new video is set through the abstract setVideoInfo, so the subclass can mark
 * itself dirty and rebind.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.data.bean.VideoInfo;

public abstract class LayoutGalvonorItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIsNewVideo;
  @NonNull
  public final FrameLayout flNativeAd;
  @NonNull
  public final ImageButton ibShare;
  @NonNull
  public final TextView tvVideoSize;
  @NonNull
  public final TextView tvVideoName;
  @NonNull
  public final TextView tvVideoDuration;
  @NonNull
  public final TextView tvVideoResolution;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final ImageView ivThumbImage;
  @NonNull
  public final ImageButton ibMore;
  @NonNull
  public final LayoutGalvonorItemNativeAdOneBinding nativeAdBinding;
  /**
   * Read by the subclass's executeBindings; when it is null, both the name and resolution text
   * views get null text.
   */
  @Bindable
  public VideoInfo mVideoInfo;

  public LayoutGalvonorItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGalvonorItemNativeAdOneBinding nativeAdBinding, CardView cardView,
      ConstraintLayout cslItem, FrameLayout flNativeAd, ImageButton ibMore, ImageButton ibShare,
      ImageView ivThumbImage, TextView tvIsNewVideo, TextView tvResolution, TextView tvTime,
      TextView tvVideoDuration, TextView tvVideoName, TextView tvVideoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdBinding = nativeAdBinding;
    this.tvIsNewVideo = tvIsNewVideo;
    this.flNativeAd = flNativeAd;
    this.ibShare = ibShare;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoName = tvVideoName;
    this.tvVideoDuration = tvVideoDuration;
    // The parameter tvResolution is stored under the field name tvVideoResolution.
    this.tvVideoResolution = tvResolution;
    this.tvTime = tvTime;
    this.ivThumbImage = ivThumbImage;
    this.ibMore = ibMore;
  }

  public abstract void setVideoInfo(@Nullable VideoInfo videoInfo);
}
