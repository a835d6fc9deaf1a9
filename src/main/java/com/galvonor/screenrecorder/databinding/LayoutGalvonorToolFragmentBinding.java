/*
 * Data-binding base for the tool screen: it keeps the included native-ad and toolbar bindings and
 * one CardView, and declares ToolViewModel and ToolFragment.BindingHandler variables that layout
 * expressions read.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.galvonor.screenrecorder.ui.tool.ToolViewModel;

public abstract class LayoutGalvonorToolFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LayoutGalvonorItemNativeAdOneBinding adBinding;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LayoutGalvonorIncludeToolbarBinding toolbarBinding;
    @Bindable
    public ToolViewModel mViewModel;
    @Bindable
    public ToolFragment.BindingHandler mCallback;

    /**
     * A subclass must pass the ad include, six CardViews, six ImageViews, the toolbar include and
     * six TextViews in this order.
     */
    public LayoutGalvonorToolFragmentBinding(Object component, View root, int id,
                                          LayoutGalvonorItemNativeAdOneBinding _adBinding,
                                          CardView _toolShotscreen, CardView _toolCamera, CardView _toolVideo, CardView _toolEditor, CardView _toolCombining, CardView _tableCardView,
                                          ImageView _imageView1, ImageView _imageView2, ImageView _imageView3, ImageView _imageView4, ImageView _imageView5, ImageView _imageView6,
                                          LayoutGalvonorIncludeToolbarBinding _toolbarBinding,
                                          TextView _belowText1, TextView _belowText2, TextView _belowText3, TextView _belowText4, TextView _belowText5, TextView _belowText6) {
        super(component, root, id);
        adBinding = _adBinding;
        // cardView holds _tableCardView, the last of the six CardView arguments, and not one of
        // the five tool cards before it.
        cardView = _tableCardView;
        toolbarBinding = _toolbarBinding;
    }
}
