/*
 * Banner adapter that shows each BannerInfosBean as a full-size ImageView, loaded by URL with
 * rounded corners, and gives each item its own click listener. The constructor registers a
 * home-key receiver on the given context. releaseResources cancels any pending countdown and
 * unregisters that receiver, so the owner needs to call it before the context goes away. openUrl
 * starts BrowserActivity for links containing "http".
 */
package com.galvonor.screenrecorder.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.BannerClickListener;
import unnamed.Disposable;
import unnamed.HomeKeyReceiver;
import unnamed.ImageLoader;
import unnamed.RoundedCornersTransform;

public class BannerImageAdapter extends BannerAdapter {
	public Context context;
	public String type;
	public BannerListener listener;
	/**
	 * May be null; releaseResources disposes it and clears it.
	 */
	public Disposable disposable;
	public String skipMessage;
	public HomeKeyReceiver receiver;

	public BannerImageAdapter(List<BannerInfosBean> data, Context context, String type) {
		super(data);
		this.type = type;
		this.context = context;
		//注册home监听
		receiver = new HomeKeyReceiver();
		HomeKeyReceiver.registerReceiver(this.context, receiver);
	}

	public final void openUrl(Context layoutPosition, String url) {
		// Any URL containing "http" anywhere passes, which covers every https URL as well. Other
		// URLs are ignored, and a null URL throws. The intent is built from the adapter's context
		// but started from the one passed in.
		if (url.contains("http") || url.contains("https")) {
			Intent intent = new Intent(context, BrowserActivity.class);
			intent.setData(Uri.parse(url));
			layoutPosition.startActivity(intent);
		}
	}

	public void releaseResources() {
		// Disposing only while still active and then clearing the field makes a second call do
		// nothing.
		if (disposable != null && !disposable.isDisposed()) {
			skipMessage = "点了跳转但是不到三秒界面销毁";
			//取消倒计时
			disposable.dispose();
			disposable = null;
		}
		//取消homekey广播监听
		if (receiver != null && this.context != null) {
			// Clearing receiver afterwards stops a second call from unregistering it again, which
			// Android rejects with IllegalArgumentException.
			this.context.unregisterReceiver(receiver);
			receiver = null;
		}
	}


	public void bindImage(ImageViewHolder holder, BannerInfosBean data, int position) {
		// A null or empty image URL skips loading; the transparent background and the click
		// listener are still set.
		if (!TextUtils.isEmpty(data.getImageUrl())) {
			ImageLoader.with(holder.imageView).load(data.getImageUrl()).transform(new RoundedCornersTransform(this.context, 8)).into(holder.imageView);
		}
		holder.imageView.setBackgroundResource(R.color.transparent);
		holder.imageView.setOnClickListener(new BannerClickListener(this, position, data));
	}

	public ImageViewHolder createImageViewHolder(ViewGroup parent) {
		ImageView view = new ImageView(parent.getContext());
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// With the constant first, a null type falls through to CENTER_CROP instead of throwing;
		// only this exact type string stretches the image with FIT_XY.
		if ("视频录制完成".equals(type)) {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		else {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		return new ImageViewHolder(view);
	}


	@Override
	public void onBindView(Object holder, Object data, int position, int size) {
		// The casts rely on holders coming from onCreateHolder and on the data list holding
		// BannerInfosBean items.
		bindImage((ImageViewHolder) holder, (BannerInfosBean) data, position);
	}

	@Override
	public Object onCreateHolder(ViewGroup parent, int viewType) {
		return createImageViewHolder(parent);
	}


	public class ImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;

		public ImageViewHolder(@NonNull ImageView view) {
			super(view);
			this.imageView = view;
		}
	}

	public interface BannerListener {
	}
}
