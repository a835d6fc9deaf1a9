/*
 * Shows a list of tutorials and opens one in the video player when it is tapped. initData obtains
 * the view model and getBindingConfig hands it to the layout. onViewCreated casts the base
 * binding, builds the recycler view with a footer, asks the view model to load, then observes its
 * tutorials and replaces the adapter's list on each change. Each row shows a title, text and time,
 * with the cover image or, when there is none, a frame taken from the video.
 */
package com.galvonor.screenrecorder.ui.tutorial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

import com.galvonor.screenrecorder.libbase.BaseFragment;
import unnamed.BR;
import unnamed.BindingConfig;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import unnamed.TutorialBinding;
import unnamed.TutorialViewModel;

/**
 * 功能说明: 教程列表页面
 */
public class TutorialFragment extends BaseFragment {
	
	/**
	 * Typed view of the base class binding, set in onViewCreated before initRecyclerView uses it.
	 */
	public TutorialBinding ffbinding;
	public TutorialViewModel viewModel;
	public TutorialAdapter   adapter;
	
	/**
	 * 适配器
	 */
	public class TutorialAdapter extends BaseQuickAdapter<TutorialBean, TutorialAdapter.TutorialViewHolder> {
		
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
			// Set on every bind, so a recycled row navigates with the item it now shows and passes
			// that item's video URL and title.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("videoPath", item.getVideoUrl());
					bundle.putString("title", item.getTitle());
					NavHostFragment.findNavController(TutorialFragment.this).navigate(R.id.showVideoPlayerFragment, bundle);
				}
			});
			if (!TextUtils.isEmpty(cover)) {
				// thumbnail(0.33f) first shows the same image at a third of its size while the
				// full one loads.
				Glide.with(ivCover).load(cover)
					.thumbnail(0.33f)
					.centerCrop()
					.into(ivCover);
			} else {
				// 设置视频缩略图
				RequestOptions options = new RequestOptions()
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.frame(1500L * 1000L);
				// frame takes microseconds, so 1500 * 1000 picks the frame 1.5 seconds into the
				// video; ALL caches both the fetched data and the decoded result.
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
		ffbinding = (TutorialBinding) binding;
		setToolbarTitle(getString(R.string.tutorial_title));
		// White bar, dark title and the black back icon.
		applyToolbarTheme();
		initRecyclerView();
		viewModel.loadTutorials();
		// onChanged writes to the adapter, so initRecyclerView must have run first. Tying the
		// observer to the view lifecycle stops updates once the view is destroyed.
		viewModel.tutorials.observe(getViewLifecycleOwner(), new Observer<List<TutorialBean>>() {
			@Override
			public void onChanged(List<TutorialBean> tutorialBeans) {
				adapter.setList(tutorialBeans);
			}
		});
	}
	
	@Override
	public BindingConfig getBindingConfig() {
		// Reads viewModel, so initData must have run first or the config receives null.
		return new BindingConfig(R.layout.tutorial_fragment, BR.viewModel, viewModel);
	}
	
	@Override
	public void initData() {
		viewModel = getFragmentViewModel(TutorialViewModel.class);
	}
	
	// 初始化
	public final void initRecyclerView() {
		ffbinding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
		adapter = new TutorialAdapter(R.layout.item_tutorial);
		// Inflated with no parent, so the layout parameters on the footer's root tag are not
		// applied here.
		View footerView = LayoutInflater.from(hostActivity).inflate(R.layout.view_tutorial_footer, null, false);
		adapter.addFooterView(footerView);
		ffbinding.recyclerView.setAdapter(adapter);
	}
}
