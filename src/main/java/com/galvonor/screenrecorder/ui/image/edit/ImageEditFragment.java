/*
 * Loads the image named by the navigation arguments and shows it in a DoodleView placed inside the
 * layout's container. A popup holds a PaintModeView whose stroke color and width are the current
 * drawing style, and updateDrawStyle copies that style onto the doodle view. The static helpers do
 * three jobs. One writes a bitmap as a timestamped PNG and hands it to the media scanner. One
 * clears the view model's mode flags and the crop view. One restores the red, default-width paint
 * and the color panel selection. Back presses ask for confirmation while the view model reports
 * unsaved changes, and onDestroyView releases the bitmap and doodle view.
 */
package com.galvonor.screenrecorder.ui.image.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.adapter.SimpleBaseBindingAdapter;
import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditFragmentBinding;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemColorPanelBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.view.image.PaintModeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BindingConfig;
import unnamed.CancelClickListener;
import unnamed.ColorClickListener;
import unnamed.DoodleView;
import unnamed.DrawViewListener;
import unnamed.EditSeekBarListener;
import unnamed.ImageEditScanListener;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageTarget;
import unnamed.LogUtils;
import unnamed.NavigateUpClickListener;
import unnamed.PreviewDirections;
import unnamed.Producer;
import unnamed.ShaderFill;
import unnamed.StoragePaths;
import unnamed.ThumbnailLoader;
import unnamed.ToastUtil;

public class ImageEditFragment extends SecondBaseFragment {
    public static final String TAG = ImageEditFragment.class.getSimpleName();
    
    public String imagePath;
    public Bitmap bitmap;
    public DoodleView drawView;
    /**
     * Pixel size of 8dp for this display, set in onViewCreated and reused by resetPaint; for
     * example, density 3.0 gives 24px.
     */
    public float defaultStrokeWidth;
    public PaintModeView paintModeView;
    public PopupWindow strokeWidthPopup;
    public View popupView;
    public LayoutGalvonorImageEditFragmentBinding binding;
    public ImageEditViewModel viewModel;
    public boolean imageLoading = false;
    public ColorPanelAdapter colorAdapter;
    
    @Override
    public void initViewModel() {
        viewModel = getFragmentViewModel(ImageEditViewModel.class);
    }
    
    /**
     * Recycling frees the bitmap's pixel memory, and nulling drawView makes updateDrawStyle and
     * resetPaint skip the doodle view until a new image arrives.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (drawView != null) {
            drawView.clear();
            drawView = null;
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws IllegalArgumentException when imagePath is absent or null, so this
        // screen cannot open without a path.
        ImageEditFragmentArgs args = ImageEditFragmentArgs.fromBundle(requireArguments());
        imagePath = args.getImagePath();
        binding = (LayoutGalvonorImageEditFragmentBinding) dataBinding;
        defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                getResources().getDisplayMetrics());
        int layoutId = R.layout.layout_galvonor_view_set_stoke_width;
        // Inflated with no parent because it becomes the popup's content rather than part of the
        // fragment's hierarchy.
        popupView = LayoutInflater.from(hostActivity).inflate(layoutId, null);
        paintModeView = popupView.findViewById(R.id.paint_view);
        strokeWidthPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        strokeWidthPopup.setBackgroundDrawable(new BitmapDrawable());
        if (paintModeView != null) {
            paintModeView.setPaintStrokeColor(Color.RED);
            paintModeView.setPaintStrokeWidth(defaultStrokeWidth);
        }
        // drawView is only created once the image has loaded, so while it is null this call does
        // nothing.
        updateDrawStyle();
        // The popup view is never laid out on screen, so it is measured here to give the paint
        // preview a non-zero measured height for the seek bar range.
        if (popupView.getMeasuredHeight() == 0) {
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        // The seek bar's range is the preview's measured height; for example, a 120px preview
        // gives 0–120, with progress starting at the default width truncated to an int (24.5
        // becomes 24).
        binding.paintLayout.strokeSeekBar.setMax(paintModeView.getMeasuredHeight());
        binding.paintLayout.strokeSeekBar.setProgress((int) paintModeView.getStokeWidth());
        binding.paintLayout.strokeSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this));
        ThumbnailLoader requestManager = ImageLoader.with(view);
        // Requests a Bitmap rather than a Drawable, which is why onResourceReady can cast its
        // resource to Bitmap.
        ImageRequestBuilder builder = (ImageRequestBuilder) new ImageRequestBuilder(requestManager.loader, requestManager.manager, Bitmap.class,
                requestManager.context).apply(ThumbnailLoader.bitmapOptions).load(imagePath);
        // The target is sized to the screen's width and height.
        ImageTarget target = new ImageTarget(PreviewDirections.getScreenWidth(hostActivity),
                PreviewDirections.getScreenHeight(hostActivity)) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load leaves the container empty, shows a toast and clears imageLoading.
                ToastUtil.show(hostActivity, "无效图片，请重新选择图片");
                imageLoading = false;
            }
            
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            
            }
            
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Producer transition) {
                Bitmap bitmap = (Bitmap) resource;
                showBitmap(ImageEditFragment.this, bitmap);
            }
        };
        // Starts the asynchronous load; the result arrives later through one of the target's
        // callbacks.
        builder.into(target);
    }
    
    /**
     * A null bitmap changes nothing. Otherwise a new DoodleView wraps the bitmap and replaces
     * whatever the container held, so at most one doodle view is shown.
     */
    public static void showBitmap(ImageEditFragment self, Bitmap bitmap) {
        if (bitmap != null) {
            if (self.bitmap != null) {
                self.bitmap = bitmap;
            }
            self.drawView = new DoodleView(self.hostActivity, bitmap, false, new DrawViewListener(self),
                    null);
            self.binding.container.removeAllViews();
            self.binding.container.addView(self.drawView);
        }
    }
    
    /**
     * Reads both values from paintModeView, so the popup preview must exist whenever drawView
     * does. The color is wrapped in a ShaderFill before it is applied.
     */
    public final void updateDrawStyle() {
        if (drawView != null) {
            drawView.setColor(new ShaderFill(paintModeView.getStokeColor()));
            drawView.setSize(paintModeView.getStokeWidth());
        }
    }
    
    @Override
    public BindingConfig getBindingConfig() {
        // The adapter is created here, during binding setup, so resetPaint can rely on
        // colorAdapter being non-null.
        colorAdapter = new ColorPanelAdapter(hostActivity);
        BindingConfig config = new BindingConfig(R.layout.layout_galvonor_image_edit_fragment, 12, viewModel);
        config.addBindingParam(2, new SaveToolHandler());
        config.addBindingParam(3, new CropToolHandler());
        config.addBindingParam(8, new PaintToolHandler());
        config.addBindingParam(1, colorAdapter);
        return config;
    }
    
    @Override
    public void onBackPressed() {
        // A LiveData value that was never set is null and counts as no unsaved changes, so back
        // navigation proceeds.
        Boolean hasUnsavedChanges = viewModel.hasUnsavedChanges.getValue();
        if (hasUnsavedChanges != null && hasUnsavedChanges) {
            try {
                new AlertDialog.Builder(hostActivity)
                        .setTitle(" ")
                        .setMessage(R.string.galvonor_dialog_text_exit_not_save)
                        .setPositiveButton(R.string.galvonor_dialog_text_exit, new NavigateUpClickListener(this))
                        .setNegativeButton(R.string.galvonor_dialog_text_cancel, CancelClickListener.INSTANCE)
                        .show();
            } catch (Exception e) {
                // If the dialog cannot be shown, the exception is logged and the back press is
                // consumed without navigating.
                LogUtils.logException(e, TAG);
            }
        } else {
            super.onBackPressed();
        }
    }
    
    /**
     * Each handler only carries a reference to the outer fragment for use by the bound layout.
     */
    public class SaveToolHandler {
        public final ImageEditFragment fragment = ImageEditFragment.this;
    }
    
    public class CropToolHandler {
        public final ImageEditFragment owner = ImageEditFragment.this;
    }
    
    public class PaintToolHandler {
        public final ImageEditFragment fragment = ImageEditFragment.this;
    }
    
    public class ColorPanelAdapter extends SimpleBaseBindingAdapter {
        /**
         * Defaults to index 2, which is the red entry in the view model's palette and matches the
         * Color.RED that resetPaint restores.
         */
        public int selectedPosition = 2;
        public final ImageEditFragment fragment = ImageEditFragment.this;
        
        public ColorPanelAdapter(Context context) {
            super(context, R.layout.layout_galvonor_item_color_panel);
        }
        
        @Override
        public void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
            LayoutGalvonorItemColorPanelBinding itemBinding = (LayoutGalvonorItemColorPanelBinding) binding;
            ColorBean colorBean = (ColorBean) item;
            itemBinding.colorPanelView.setBackgroundResource(colorBean.drawableId);
            // The position is read at bind time and passed to the click listener, so listeners
            // compare against the adapter position of the moment they were bound.
            int position = holder.getAdapterPosition();
            if (position == selectedPosition) {
                itemBinding.colorPanelTranView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the overlay's space, so items do not change
                // size as the selection moves.
                itemBinding.colorPanelTranView.setVisibility(View.INVISIBLE);
            }
            itemBinding.rootLayout.setOnClickListener(new ColorClickListener(this, position, colorBean));
        }
    }
    
    public static void saveBitmap(ImageEditFragment self, Bitmap bitmap) {
        // save bitmap
        File imageDir = StoragePaths.getImageDir(self.hostActivity);
        // If the directory can neither be found nor created, the method returns without writing or
        // scanning anything.
        boolean dirExist = imageDir.exists() || imageDir.mkdirs();
        if (!dirExist) {
            return;
        }
        // Locale.US keeps the digits ASCII. The file name is the yyyyMMdd_HHmmss timestamp
        // followed by _edited.png.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String date = formatter.format(new Date());
        File imageFile = new File(imageDir, date + "_edited.png");
        FileOutputStream out = null;
        String filePath = imageFile.getPath();
        File file = new File(filePath);
        // Two saves within the same second produce the same name, so the older file is deleted and
        // the newer one takes its place.
        if (file.exists()) {
            file.delete();
        }
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, and Android's compress ignores the quality argument for this
            // format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // On an IOException the trace is printed and the media scan below still runs.
            e.printStackTrace();
        }
        // Registers the new file with the media store as image/png; ImageEditScanListener receives
        // the callback when the scan finishes.
        MediaScannerConnection.scanFile(
                self.hostActivity,
                new String[]{imageFile.getPath()},
                new String[]{"image/png"},
                new ImageEditScanListener(self));
    }
    
    /**
     * Uses setValue, so it must run on the main thread. After clearing the six mode flags, it also
     * resets the crop rectangle, the overlay's initial window and the fixed aspect ratio.
     */
    public static void resetEditor(ImageEditFragment self) {
        ImageEditViewModel viewModel = self.viewModel;
        viewModel.isEditing.setValue(false);
        viewModel.isStrokeSeekVisible.setValue(false);
        viewModel.isColorPanelVisible.setValue(false);
        viewModel.isPaintMode.setValue(false);
        viewModel.isCropMode.setValue(false);
        viewModel.isSaveEnabled.setValue(false);
        self.binding.cropImageView.resetCropRect();
        self.binding.cropImageView.mCropOverlayView.setInitialCropWindowRect(
                null);
        self.binding.cropImageView.setFixedAspectRatio(false);
    }
    
    public static void resetPaint(ImageEditFragment self) {
        if (self.paintModeView != null) {
            self.paintModeView.setPaintStrokeColor(Color.RED);
            self.paintModeView.setPaintStrokeWidth(self.defaultStrokeWidth);
        }
        self.updateDrawStyle();
        if (self.drawView != null) {
            // Passing null clears any custom touch detector so the doodle view falls back to its
            // default.
            self.drawView.setDefaultTouchDetector(
                    null);
        }
        self.binding.paintLayout.strokeSeekBar.setProgress((int) self.paintModeView.getStokeWidth());
        ColorPanelAdapter adapter = self.colorAdapter;
        adapter.selectedPosition = 2;
        // Rebinding every item moves the highlight overlay back to position 2.
        adapter.notifyDataSetChanged();
    }
}
