/*
 * Two-page onboarding screen with animated images, skip and next controls, and a dot indicator.
 * onCreate binds the layout by hand and fails with the resource name of the first missing view. It
 * then fills a ViewPager from a list of pre-inflated page views. Two page listeners are attached:
 * one receives this activity, the other moves the indicator. Taps on a dot go to a listener that
 * also receives this activity.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorActivityGuideBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import unnamed.GuideActivityListener;
import unnamed.GuideActivityPageListener;
import unnamed.GuideClickListener;
import unnamed.GuideCloseListener;
import unnamed.IndicatorPageListener;
import unnamed.LogUtils;

public class GuideActivity extends BaseActivity {
	public List<View> pageViews = new ArrayList<>();
	public LayoutGalvonorActivityGuideBinding binding;
	public int currentPage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is forced on every API level except 26.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.layout_galvonor_activity_guide, null, false);
		// id always holds the view about to be looked up, so the exception below names the first
		// lookup that returns null; for example, a missing pager reports view_pager.
		int id = R.id.magic_indicator;
		MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator);
		if (magicIndicator != null) {
			id = R.id.tv_button;
			TextView tvButton = view.findViewById(R.id.tv_button);
			if (tvButton != null) {
				id = R.id.tv_skip;
				TextView tvSkip = view.findViewById(R.id.tv_skip);
				if (tvSkip != null) {
					id = R.id.view_pager;
					ViewPager viewPager = view.findViewById(R.id.view_pager);
					if (viewPager != null) {
						ConstraintLayout constraintLayout = (ConstraintLayout) view;
						binding = new LayoutGalvonorActivityGuideBinding(constraintLayout, magicIndicator, tvButton, tvSkip, viewPager);

						// 设置布局
						setContentView(constraintLayout);

						ImmersionBar.with(this)
							.init();

						binding.nextText.setOnClickListener(new GuideCloseListener(this));

						binding.skipText.setOnClickListener(new GuideClickListener(this));

						// ViewPager
						try {
							pageViews.clear();
							// The frame animations on both pages are started before the pages are
							// attached to the pager.
							View view1 = View.inflate(this, R.layout.layout_galvonor_guide_01, null);
							View view2 = View.inflate(this, R.layout.layout_galvonor_guide_02, null);

							ImageView image1 = view1.findViewById(R.id.iv_animation_top);
							image1.setBackgroundResource(R.drawable.galvonor_guide_animation_01);
							AnimationDrawable anim1 = (AnimationDrawable) image1.getBackground();
							anim1.start();

							ImageView image2 = view2.findViewById(R.id.iv_guide_close);
							image2.setBackgroundResource(R.drawable.galvonor_guide_animation_02);
							AnimationDrawable anim2 = (AnimationDrawable) image2.getBackground();
							anim2.start();

							// Pages are added only after both animations are set up, so if an
							// inflate or cast above fails, the list stays empty.
							pageViews.add(view1);
							pageViews.add(view2);

							// 设置适配器
							binding.viewPager.setAdapter(new GuidePagerAdapter(pageViews));

							// OnPageChangeListener
							binding.viewPager.addOnPageChangeListener(new GuideActivityPageListener(this));
							binding.viewPager.setCurrentItem(0);
						} catch (Exception e) {
							e.printStackTrace();
							CrashReport.postCatchedException(new Exception(LogUtils.newBuilder("GuideActivity setupPager inflate:").append(e.getMessage())
								.toString()));
							finish();
						}

						// 圆点指示器，随 ViewPager 联动
						CircleNavigator circleNavigator = new CircleNavigator(this);
						// The dot count follows the page list, which holds two views on success.
						circleNavigator.setCircleCount(pageViews.size());
						circleNavigator.setCircleColor(Color.GRAY);
						circleNavigator.setCircleClickListener(new GuideActivityListener(this));
						magicIndicator.setNavigator(circleNavigator);
						binding.viewPager.addOnPageChangeListener(new IndicatorPageListener(magicIndicator));
						return;
					}
				}

			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
			.getResourceName(id)));
	}

	/**
	 * Adapter over fixed, pre-built views. Each page object is the View itself, so
	 * isViewFromObject compares identity and no new views are ever created.
	 */
	public static class GuidePagerAdapter extends PagerAdapter {
		public List<View> views;

		public GuidePagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The stored view is removed so that instantiateItem can add it again later; addView
			// throws if the child still has a parent.
			container.removeView(views.get(position));
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}
	}
}
