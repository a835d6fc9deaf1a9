/*
 * Runs a full-screen drawing overlay with a draggable floating toolbar, both added straight to the
 * WindowManager. onCreate builds the views, loads the saved stroke width and colour position from
 * MMKV, and fills an eight-colour palette shown through ColorAdapter. It creates a display-sized
 * bitmap that a DoodleView draws on. paintModeView is a preview of the stroke and also holds the
 * current colour and width; applyPaintStyle copies both into the DoodleView, so it must run after
 * any change to the preview. onDestroy frees the bitmap, detaches the observer and removes both
 * windows.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.view.image.PaintModeView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorItemClickListener;
import unnamed.DoodleView;
import unnamed.DraggableFloatView;
import unnamed.DrawCallback;
import unnamed.EditorCloseClickListener;
import unnamed.EraserToggleListener;
import unnamed.GestureHandler;
import unnamed.LayoutParamsFactory;
import unnamed.LogUtils;
import unnamed.PaintClickListener;
import unnamed.PaintPlateClickListener;
import unnamed.PaintSeekBarListener;
import unnamed.PaintStopClickListener;
import unnamed.PreviewDirections;
import unnamed.ServiceStopObserver;
import unnamed.ShaderFill;
import unnamed.StartRecordingClickListener;
import unnamed.TouchableView;

public class PaintService extends BaseService {

    public static final String logTag = PaintService.class.getSimpleName();

    public WindowManager windowManager;

    public View contentView;

    public ImageButton closeButton;
    public ImageButton backButton;
    public ImageButton paintPlateButton;
    public ConstraintLayout paintLayout;
    public ImageButton eraserButton;
    public FrameLayout paintContainer;
    public PaintModeView paintModeView;
    public boolean paintEnabled;

    public View strokeWidthView;

    public float defaultStrokeWidth;

    public final List<ColorBean> colorList = new ArrayList<>();

    public Bitmap canvasBitmap;
    public DoodleView drawView;

    public ImageButton captureButton;
    public SeekBar strokeSeekBar;

    public CardView cardPaint;

    public DraggableFloatView floatingView;
    public ImageButton editorCloseButton;
    public PopupWindow sizePopup;
    public Observer<Boolean> stateObserver;

    @Override
    public void onCreate() {
        super.onCreate();

        contentView = View.inflate(this, R.layout.layout_galvonor_paint, null);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // The overlay window is added first, so the floating toolbar added later sits above
            // it.
            WindowManager.LayoutParams layoutParams = LayoutParamsFactory.createLayoutParams();
            // The drawing overlay covers the whole screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(contentView, layoutParams);

            // The toolbar is its own window, so it can be dragged on its own and is looked up
            // separately from contentView below.
            floatingView = new DraggableFloatView(getApplicationContext());
            floatingView.windowManager = windowManager;

            // 初始化浮窗参数
            floatingView.layoutParams = LayoutParamsFactory.createLayoutParams();
            floatingView.layoutParams.gravity = Gravity.START | Gravity.TOP;
            // 获取浮动窗口视图的测量宽高
            if (floatingView.getMeasuredHeight() == 0) {
                // The view has not been laid out yet, so without this measure pass its measured
                // size is 0 and the position below would ignore the toolbar's size.
                floatingView.measure(0, 0);
            }
            // Puts the toolbar 16dp from the right and bottom edges. For example, a 1080px screen,
            // a 200px toolbar and density 3 (16dp = 48px) give x = 1080 - 200 - 48 = 832.
            floatingView.layoutParams.x = PreviewDirections.getScreenWidth(floatingView.windowManager) - floatingView.getMeasuredWidth() - PreviewDirections.dpToPx(floatingView.context, 16.0F);
            floatingView.layoutParams.y = PreviewDirections.getScreenHeight(floatingView.windowManager) - floatingView.getMeasuredHeight() - PreviewDirections.dpToPx(floatingView.context, 16.0F);
            windowManager.addView(floatingView, floatingView.layoutParams);
        }

        // Converts 8dp to pixels; at density 2.0 this is 16px. It is only used when no stroke
        // width has been saved.
        defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        paintLayout = contentView.findViewById(R.id.include_paint);
        cardPaint = floatingView.findViewById(R.id.card_paint);
        paintContainer = contentView.findViewById(R.id.paint_contain);
        strokeSeekBar = contentView.findViewById(R.id.seek_bar);
        eraserButton = floatingView.findViewById(R.id.iv_eraser);
        captureButton = floatingView.findViewById(R.id.iv_capture);
        backButton = floatingView.findViewById(R.id.iv_back);
        closeButton = floatingView.findViewById(R.id.iv_close);
        editorCloseButton = contentView.findViewById(R.id.ib_editor_close);
        paintPlateButton = floatingView.findViewById(R.id.iv_paint_plate);

        // Clears the list first so it always holds exactly the eight fixed entries. Their order
        // fixes the positions stored under selected_color_position.
        colorList.clear();
        for (int i = 0; i < 8; i++) {
            ColorBean colorBean = new ColorBean();
            if (i == 0) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_white;
                colorBean.colorDes = "#ffffffff";
            } else if (i == 1) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_black;
                colorBean.colorDes = "#000000";
            } else if (i == 2) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_red;
                colorBean.colorDes = "#F44338";
            } else if (i == 3) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_yellow;
                colorBean.colorDes = "#FBAA25";
            } else if (i == 4) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_green;
                colorBean.colorDes = "#19DC18";
            } else if (i == 5) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_blue;
                colorBean.colorDes = "#1F95F7";
            } else if (i == 6) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_purple;
                colorBean.colorDes = "#822AF2";
            } else {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_magenta;
                colorBean.colorDes = "#FE1894";
            }
            colorList.add(colorBean);
        }

        final RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        final ColorAdapter adapter = new ColorAdapter(new ColorBean.DiffCallback());
        recyclerView.setAdapter(adapter);
        adapter.submitList(colorList);

        // The bitmap has the full display size, so strokes map one to one onto screen pixels.
        canvasBitmap = Bitmap.createBitmap(PreviewDirections.getDisplayWidth(this), PreviewDirections.getDisplayHeight(this), Bitmap.Config.ARGB_8888);
        drawView = new DoodleView(this, canvasBitmap, true, new DrawCallback(this), null);
        GestureHandler gestureHandler = new GestureHandler(drawView, null);
        TouchableView touchableView = new TouchableView(this, gestureHandler);
        // Touches on the doodle view go through TouchableView to the GestureHandler that wraps the
        // same view.
        drawView.setDefaultTouchDetector(touchableView);
        // Ensures the container holds only this doodle view.
        paintContainer.removeAllViews();
        paintContainer.addView(drawView);

        strokeWidthView = View.inflate(this, R.layout.layout_galvonor_view_set_stoke_width, null);
        paintModeView = strokeWidthView.findViewById(R.id.paint_view);
        sizePopup = new PopupWindow(strokeWidthView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sizePopup.setBackgroundDrawable(new BitmapDrawable());

        // Red is set first as a fallback, in case the saved palette position turns out to be out
        // of range.
        paintModeView.setPaintStrokeColor(Color.RED);
        int paintSize = MMKV.defaultMMKV().decodeInt("paint_size", -1);
        // A saved size of 0 or more is used as a pixel width as it stands; the -1 default means
        // nothing was saved and falls back to 8dp.
        float strokeWidth = paintSize >= 0 ? paintSize : defaultStrokeWidth;
        paintModeView.setPaintStrokeWidth(strokeWidth);
        // Only works here because drawView was created above; before that applyPaintStyle would do
        // nothing.
        applyPaintStyle();

        // 初始化色板状态，默认红色
        int selectedColorPosition = MMKV.defaultMMKV().decodeInt("selected_color_position", 2);
        // The check skips a saved position that is past the end of the list. For example, a stored
        // 9 leaves the stroke red.
        if (colorList.size() > selectedColorPosition) {
            int selectedColor = Color.parseColor(colorList.get(selectedColorPosition).colorDes);
            paintModeView.setPaintStrokeColor(selectedColor);
            applyPaintStyle();
        }

        // 获取视图正常显示后的实际宽度和高度
        if (strokeWidthView.getMeasuredHeight() == 0) {
            strokeWidthView.measure(0, 0);
        }
        // The slider ranges from 0 to the preview's measured height, so a stroke can be no wider
        // than the preview shows.
        strokeSeekBar.setMax(paintModeView.getMeasuredHeight());

        BuglyLog.d(logTag, LogUtils.buildMessage("initPaintView() mPaintModeView.getMeasuredHeight() : ").append(paintModeView.getMeasuredHeight()).toString());
        strokeSeekBar.setSecondaryProgress(paintModeView.getMeasuredHeight());

        BuglyLog.d(logTag, "initPaintView() cachePaintSize : " + MMKV.defaultMMKV().decodeInt("paint_size", -1));
        BuglyLog.d(logTag, "initPaintView() getStokeWidth : " + paintModeView.getStokeWidth());
        // Starts the slider at the current width, cut to an int; 16.7 becomes 16.
        strokeSeekBar.setProgress((int) paintModeView.getStokeWidth());

        strokeSeekBar.setOnSeekBarChangeListener(new PaintSeekBarListener(this));
        captureButton.setOnClickListener(new StartRecordingClickListener(this));
        paintPlateButton.setOnClickListener(new PaintPlateClickListener(this));
        eraserButton.setOnClickListener(new EraserToggleListener(this));
        backButton.setOnClickListener(new PaintClickListener(this));
        closeButton.setOnClickListener(new PaintStopClickListener(this));
        editorCloseButton.setOnClickListener(new EditorCloseClickListener(this));

        // Reports that painting is not yet active when the service starts.
        shareViewModel.paintState.postValue(Boolean.FALSE);

        stateObserver = new ServiceStopObserver(this);
        // The observer is bound to this service's lifecycle and is also removed by hand in
        // onDestroy.
        shareViewModel.paintStopEvent.observe(this, stateObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (canvasBitmap != null) {
            // The bitmap is recycled and the field cleared, so nothing keeps drawing into a
            // recycled bitmap.
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
        if (drawView != null) {
            drawView.clear();
            drawView = null;
        }

        if (stateObserver != null) {
            shareViewModel.paintStopEvent.removeObserver(stateObserver);
        }

        // Each window is removed only if it is still attached, because removeView fails on a view
        // that is not attached.
        if (contentView.isAttachedToWindow()) {
            windowManager.removeView(contentView);
        }
        if (floatingView.isAttachedToWindow()) {
            windowManager.removeView(floatingView);
        }
        windowManager = null;
    }

    /**
     * Turns the preview's colour into a ShaderFill and copies the colour and width to the doodle
     * view. It does nothing when drawView is null.
     */
    public final void applyPaintStyle() {
        if (drawView != null) {
            drawView.setColor(new ShaderFill(paintModeView.getStokeColor()));
            drawView.setSize(paintModeView.getStokeWidth());
        }
    }

    /**
     * An inner class, so it can read colorList and reach the enclosing service.
     */
    public class ColorAdapter extends ListAdapter<ColorBean, PaintService.ColorViewHolder> {
        public final PaintService service = PaintService.this;

        /**
         * Read once when the adapter is created. A saved value above the list size is capped at
         * the size; with eight colours, a stored 10 becomes 8, which matches no row, so no swatch
         * is highlighted.
         */
        public int selectedPosition = (MMKV.defaultMMKV().decodeInt("selected_color_position", 2) > colorList.size()) ? colorList.size() : MMKV.defaultMMKV().decodeInt("selected_color_position", 2);

        public ColorAdapter(@NonNull DiffUtil.ItemCallback<ColorBean> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull PaintService.ColorViewHolder holder, int position) {
            final ColorBean current = getItem(position);
            holder.colorView.setBackgroundResource(current.drawableId);

            // The adapter position is used both for the highlight check and for the click
            // listener, which gets the position together with the bound bean.
            final int positionAdapter = holder.getAdapterPosition();
            // Only the selected row shows the overlay; every other row hides it, because recycled
            // holders keep their old visibility.
            if (positionAdapter == selectedPosition) {
                holder.transparentView.setVisibility(View.VISIBLE);
            } else {
                holder.transparentView.setVisibility(View.INVISIBLE);
            }

            holder.itemRoot.setOnClickListener(new ColorItemClickListener(this, positionAdapter, current));
        }

        @NonNull
        @Override
        public PaintService.ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false lets RecyclerView attach the row itself.
            View itemView = LayoutInflater.from(PaintService.this).inflate(R.layout.layout_galvonor_item_color_panel, parent, false);
            return new PaintService.ColorViewHolder(itemView);
        }
    }

    /**
     * Static because it needs nothing from the service, only the item view.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout itemRoot;
        public final ImageView transparentView;
        public final ImageView colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root must be a ConstraintLayout, or this cast throws.
            itemRoot = (ConstraintLayout) itemView;
            transparentView = itemView.findViewById(R.id.color_panel_view_tran);
            colorView = itemView.findViewById(R.id.color_panel_view);
        }
    }
}
