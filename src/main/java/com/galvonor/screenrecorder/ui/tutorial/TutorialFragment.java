package com.galvonor.screenrecorder.ui.tutorial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

import com.galvonor.screenrecorder.libbase.BaseFragment;
import unnamed.BaseItemAdapter;
import unnamed.CacheStrategy;
import unnamed.ColorUtils;
import unnamed.DrawableUtils;
import unnamed.ImageOptions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Observer;
import unnamed.PageConfig;
import unnamed.PageConstants;
import unnamed.TutorialBinding;
import unnamed.TutorialViewModel;

/**
 * 功能说明: 教程列表页面
 */
public class TutorialFragment extends BaseFragment {
	
	public TutorialBinding ffbinding;
	public TutorialViewModel viewModel;
	public TutorialAdapter   adapter;
	
	/**
	 * 适配器
	 */
	public class TutorialAdapter extends BaseItemAdapter<TutorialBean, TutorialAdapter.TutorialViewHolder> {
		
		public TutorialAdapter(int layoutResId) {
			super(layoutResId);
		}
		
		@Override
		public void convert(@NonNull TutorialViewHolder holder, TutorialBean item) {
			holder.setText(R.id.tv_title, item.getTitle());
			holder.setText(R.id.tv_content, item.getContent());
			holder.setText(R.id.tv_time, item.getLongTime());
			ImageView ivCover = holder.findView(R.id.iv_cover);
			String cover = item.getVideoCover();
			// The listener is set again on every bind, so a recycled row always opens its current
			// item's video.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("videoPath", item.getVideoUrl());
					bundle.putString("title", item.getTitle());
					// The player receives the video URL under "videoPath" together with the item's
					// title.
					findNavController().navigate(R.id.showVideoPlayerFragment, bundle);
				}
			});
			// A non-empty cover URL is used directly, and a one-third-size thumbnail request is
			// shown while the full image loads.
			if (!TextUtils.isEmpty(cover)) {
				Glide.with(ivCover).load(cover)
					.thumbnail(0.33f)
					.centerCrop()
					.into(ivCover);
			} else {
				// 设置视频缩略图
				ImageOptions options = new ImageOptions()
					.centerCrop(true)
					.cacheStrategy(CacheStrategy.ALL)
					.frameMillis(1500L)
					.build();
				// Without a cover URL, the picture is a frame taken from the video itself at 1500
				// ms.
				Glide.with(ivCover).applyDefaultRequestOptions(options).load(item.getVideoUrl())
					.into(ivCover);
			}
		}
		
		public class TutorialViewHolder extends BaseViewHolder {
			
			public TutorialViewHolder(@NonNull View view) {
				super(view);
			}
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ffbinding = (TutorialBinding) getBinding();
		setTitle(getString(R.string.tutorial_title));
		setBackgroundColor(ColorUtils.getColor(context, R.color.color_white));
		setTitleColor(ColorUtils.getColor(context, R.color.color_333333));
		initTitleBar();
		setBackIcon(DrawableUtils.getDrawable(getResources(), R.mipmap.ic_back_black, null));
		// Must run before the observer is registered, because onChanged uses adapter.
		initRecyclerView();
		viewModel.loadTutorials();
		viewModel.tutorials.observe(getViewLifecycleOwner(), new Observer<List<TutorialBean>>() {
			@Override
			public void onChanged(List<TutorialBean> tutorialBeans) {
				// Replaces the whole list instead of appending to it.
				adapter.setList(tutorialBeans);
			}
		});
	}
	
	@Override
	public PageConfig createPageConfig() {
		// Reads viewModel, so initViewModel must have run first or the config receives null.
		return new PageConfig(R.layout.tutorial_fragment, PageConstants.DEFAULT_MODE, viewModel);
	}
	
	@Override
	public void initViewModel() {
		viewModel = createViewModel(TutorialViewModel.class);
	}
	
	// 初始化
	public final void initRecyclerView() {
		ffbinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter = new TutorialAdapter(R.layout.item_tutorial);
		// With no parent passed, the layout params on the footer's root element are not applied.
		View footerView = LayoutInflater.from(context).inflate(R.layout.view_tutorial_footer, null, false);
		adapter.addFooterView(footerView);
		ffbinding.recyclerView.setAdapter(adapter);
	}
}
