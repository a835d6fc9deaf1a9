/*
 * Shows image paths from navigation arguments as a horizontally paged set of zoomable views and
 * keeps the view model's currentImageName in step with the page on screen. onViewCreated reads the
 * arguments and finds the start page. It calls showImageAt, wires the pager adapter and page
 * listener, and observes both the ShareHelper singleton's liveData and the view model's
 * overlayVisible for the view's lifetime. showImageAt updates currentImage and currentImageName at
 * start and on each page selection. When a navigation bar is present, two bottom views get new
 * bottom margins.
 */
package com.galvonor.screenrecorder.ui.image.preview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorImagePreviewFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;

import java.util.Arrays;

import unnamed.BindingConfig;
import unnamed.ImageIndexObserver;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ItemClickListener;
import unnamed.LayoutVisibilityObserver;
import unnamed.PreviewDirections;
import unnamed.ShareHelper;
import unnamed.FileUtils;
import unnamed.ZoomImageView;

public class ImagePreviewFragment extends SecondBaseFragment {

    /**
     * 初始加载的image页面序号
     */
    public static final int INITIAL_PAGE = 0;

    public ImagePreviewViewModel viewModel;
    /**
     * Kept so onDestroyView can remove exactly this observer from store.liveData; it is null until
     * onViewCreated has run.
     */
    public Observer<Boolean> loadingObserver;
    public LayoutGalvonorImagePreviewFragmentBinding binding;
    public ShareHelper store;
    /**
     * Paths from the navigation arguments; the same array backs the pager adapter, so a page index
     * equals an array index.
     */
    public String[] images;
    /**
     * Path of the image on the page currently shown, set by showImageAt.
     */
    public String currentImage;


    /**
     * 进入image页面
     *
     * @param position 所选位置
     */
    public final void showImageAt(int position) {
        // Guards an empty list: onViewCreated falls back to page 0 even when images is empty, and
        // images[0] would then throw. The position itself is not range-checked, so callers must
        // pass a valid page index.
        if (images.length > 0) {
            currentImage = images[position];
            viewModel.currentImageName.setValue(FileUtils.getLastPathSegment(images[position]));
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ImagePreviewViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // store is assigned just before loadingObserver in onViewCreated, so a non-null observer
        // means store is set too; if onViewCreated never ran, both stay null and removal is
        // skipped.
        if (loadingObserver != null) {
            store.liveData.removeObserver(loadingObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        images = ImagePreviewFragmentArgs.fromBundle(requireArguments()).getImages();
        // This local shadows the field; the field is set through showImageAt below.
        String currentImage = ImagePreviewFragmentArgs.fromBundle(requireArguments()).getSelectImage();
        // Matches by equals: for images {a.png, b.png} and selectImage b.png this gives 1, while
        // an unknown path gives -1, which becomes page 0.
        int curPos = Arrays.asList(images).indexOf(currentImage);
        if (curPos == -1) curPos = INITIAL_PAGE;
        showImageAt(curPos);

        store = ShareHelper.INSTANCE;
        loadingObserver = new ImageIndexObserver(this);
        store.liveData.observe(getViewLifecycleOwner(), loadingObserver);
        // The cast assumes the inherited dataBinding was inflated from the layout named in
        // getBindingConfig.
        binding = (LayoutGalvonorImagePreviewFragmentBinding) dataBinding;
        binding.pager.setAdapter(new ImagePagerAdapter(images, viewModel));
        // The start page is set before the page-change listener is added, so no onPageSelected
        // fires for it; that is why showImageAt was called directly above.
        binding.pager.setCurrentItem(curPos);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentImage and the shown name in step with each page the user settles
                // on.
                showImageAt(position);
            }

        });

        if (PreviewDirections.hasNavigationBar(context)) {
            int navigationBarHeight = PreviewDirections.getNavigationBarHeight(context);

            ImageView shareImg = binding.imageView;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shareImg.getLayoutParams();
            // Raises the image view above the navigation bar by the bar's height. The casts
            // require both views to sit directly in a ConstraintLayout.
            layoutParams.bottomMargin = navigationBarHeight;
            // Changing LayoutParams fields in place does not trigger a new layout pass, so
            // requestLayout is needed.
            shareImg.requestLayout();

            TextView textView = binding.dateText;
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            layoutParams1.bottomMargin = PreviewDirections.dpToPx(context, 26f);
            textView.requestLayout();

        }

        viewModel.overlayVisible.observe(getViewLifecycleOwner(), new LayoutVisibilityObserver(this));
    }

    @Override
    public BindingConfig getBindingConfig() {
        // viewModel is captured here, so initViewModel must already have run; otherwise the layout
        // is bound to null.
        BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_image_preview_fragment,
                12,
                viewModel);
        bindingConfig.addExtraBinding(2, new ModuleFactory());
        return bindingConfig;

    }

    /**
     * Hands the layout, through the extra binding, a reference to this fragment.
     */
    public class ModuleFactory {
        public final ImagePreviewFragment fragment = ImagePreviewFragment.this;
    }

    /**
     * Each page is a view created on demand, and that view is itself the key the pager hands back
     * to isViewFromObject and destroyItem.
     */
    public static class ImagePagerAdapter extends PagerAdapter {

        public String[] images;
        public ImagePreviewViewModel viewModel;

        public ImagePagerAdapter(String[] images, ImagePreviewViewModel viewModel) {
            this.images = images;
            this.viewModel = viewModel;
        }

        @NonNull
        @Override
        @SuppressLint("CheckResult")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh view per page; the pager decides when pages are created, and destroyItem
            // removes the same view again.
            ZoomImageView photoView = new ZoomImageView(container.getContext());
            photoView.setOnClickListener(new ItemClickListener(this));

            ImageRequestBuilder<Drawable> request = ImageLoader.with(photoView).load(images[position]);
            // thumbnail is set before into, so it applies to this load.
            request.thumbnail(0.33f);
            request.into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // An empty images array gives zero pages.
            return images.length;
        }


    }
}
