/*
 * Compound view made of a sized background frame, an icon and a label, laid out from a fixed
 * layout resource. Each constructor ends in the three-argument one. That constructor reads
 * bg_size, icon_size and function_text_size into fields, using -1 when an attribute is absent, and
 * only then inflates the children and applies the sizes that were given. The setters forward to
 * the child views and do nothing while a child is null.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonor.screenrecorder.R;

import androidx.core.widget.ImageViewCompat;

/**
 * 功能说明：集成控件
 * 支持属性: app:bg_size, app:icon_size, app:function_text_size
 */
public class CustomFunctionView extends LinearLayout {
	
	// 背景图尺寸
	public int bgSize;
	public FrameLayout bgView;
	// 图标
	public ImageView iconView;
	public int iconSize;
	public TextView  textView;
	// 标签文字大小
	public float textSize;
	
	public CustomFunctionView(Context context) {
		this(context, null);
	}
	
	public CustomFunctionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustomFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Must run before initView, which reads the fields set here.
		readAttributes(context, attrs, defStyleAttr);
		initView(context);
	}
	
	public final void initView(Context context) {
		// Passing this as root adds the layout's views as children of this LinearLayout.
		LayoutInflater.from(context).inflate(R.layout.custom_function_view, this);
		bgView = findViewById(R.id.fl_video_function_screen_pen);
		iconView = findViewById(R.id.iv_video_function_screen_pen);
		textView = findViewById(R.id.tv_video_function_screen_pen);
		// -1 marks an absent attribute, so only sizes given in XML replace those from the layout.
		if (bgSize != -1)
			setBgSize(bgSize);
		if (iconSize != -1)
			setIconSize(iconSize);
		if (textSize != -1)
			setTextSize(textSize);
	}
	
	/**
	 * 方式设置背景图
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// Sets the inner frame's background, not this view's; before inflation bgView is null and
		// the call is ignored.
		if (bgView != null)
			bgView.setBackgroundResource(resid);
	}
	
	/**
	 * 设置背景图尺寸
	 */
	public void setBgSize(int pxSize) {
		if (bgView != null) {
			ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
			// Width and height take the same value, so 48 gives a 48 by 48 pixel square.
			layoutParams.width = pxSize;
			layoutParams.height = pxSize;
			bgView.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * 设置图标尺寸
	 */
	public void setIconSize(int pxSize) {
		if (iconView != null) {
			ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
			layoutParams.width = pxSize;
			layoutParams.height = pxSize;
			iconView.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * 设置图标透明度
	 */
	public void setImageAlpha(int alpha) {
		if (this.iconView != null) {
			this.iconView.setImageAlpha(alpha);
		}
	}
	
	
	/**
	 * 设置图标颜色
	 */
	public void setImageBackgroundTint(int color) {
		if (this.iconView != null) {
			// One color applies to every state of the icon.
			ColorStateList colorStateList = ColorStateList.valueOf(color);
			ImageViewCompat.setImageTintList(this.iconView, colorStateList);
		}
	}
	
	/**
	 * 设置图标
	 */
	public void setImageResource(int resid) {
		if (iconView != null)
			iconView.setImageResource(resid);
	}
	
	/**
	 * 设置标签
	 */
	public void setText(CharSequence sequence) {
		if (textView != null)
			textView.setText(sequence);
	}
	
	/**
	 * 设置标签颜色
	 */
	public void setTextColor(int resColor) {
		// The value is passed on as a color int, not looked up as a resource.
		if (textView != null)
			textView.setTextColor(resColor);
	}
	
	/**
	 * 设置标签大小
	 */
	public void setTextSize(float pxSize) {
		// Uses the pixel unit because getDimension already converted the XML size, so 14sp at a
		// scale of 3 stays 42 px instead of being scaled again.
		if (textView != null)
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
	}
	
	/**
	 * 设置标签大小单位
	 */
	public void setTextSizeUnit(int unit, float value) {
		if (textView != null)
			textView.setTextSize(unit, value);
	}

	/*
	 * 读取XML配置属性
	 * */
	public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		// With the one-argument constructor attrs is null, and every attribute falls back to its
		// -1 default.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFunctionView, defStyle, 0);
		bgSize = a.getDimensionPixelSize(R.styleable.CustomFunctionView_bg_size, -1);
		iconSize = a.getDimensionPixelSize(R.styleable.CustomFunctionView_icon_size, -1);
		textSize = a.getDimension(R.styleable.CustomFunctionView_function_text_size, -1);
		a.recycle();
	}
}
