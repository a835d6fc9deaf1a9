/*
 * A wheel layout with four number wheels for hour, minute, second and millisecond, inflated
 * through data binding. inflateLayout creates the binding, initData collects the four wheels into
 * wheelViews, and initAttrs applies the formatters and the shared curtain, curve, cycle and
 * visible-count styling. setWheelFormatters reads wheelViews, so initData must run before
 * initAttrs. When a wheel settles, onWheelSelected copies its item into the matching selected
 * field and, if a listener is set, posts one callback that carries all four current values.
 */
package com.galvonor.screenrecorder.view.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galvonor.screenrecorder.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import androidx.databinding.DataBindingUtil;
import unnamed.ColorUtils;
import unnamed.DensityUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ViewChooseGifTimeBinding;

/**
 * 滚动时间控件
 */
public class GifWheelLayout extends BaseWheelLayout {
    /**
     * The value 3 is used both for the wheels' visible rows and to split the 150 dp guide height
     * into equal rows.
     */
    public final int visibleItemCount = 3;
    public ViewChooseGifTimeBinding binding;
    public List<WheelView> wheelViews;
    public TimeSelectedListener timeListener;
    /**
     * The four selected values stay null until setDefaultTime or a selection on their wheel sets
     * them, so the listener can receive null for wheels that have not been touched.
     */
    public Integer selectedHour;
    public Integer selectedMinute;
    public Integer selectedSecond;
    public Integer selectedMill;

    /**
     * 时间监听回调
     */
    public interface TimeSelectedListener {
        void onTimeSelected(Integer hour, Integer minute, Integer second, Integer mill);
    }

    private void notifyTimeChanged() {
        // This call is reached only through postTimeChanged, which checks that the listener is
        // non-null before posting.
        timeListener.onTimeSelected(selectedHour, selectedMinute, selectedSecond, selectedMill);
    }

    public static String formatTwoDigits(Object val) {
        // The item is cast to Integer, so any other type throws a ClassCastException. Values are
        // zero-padded to two digits: 5 becomes "05" and 12 stays "12", while 123 keeps all three
        // digits.
        return String.format(Locale.CHINA, "%02d", (Integer) val);
    }

    /**
     * The fields and the wheel defaults are updated together, and the listener is not notified.
     */
    public void setDefaultTime(int hour, int minute, int second, int mill) {
        selectedHour = hour;
        selectedMinute = minute;
        selectedSecond = second;
        selectedMill = mill;

        binding.hourWheel.setDefaultValue(selectedHour);
        binding.minuteWheel.setDefaultValue(selectedMinute);
        binding.secondWheel.setDefaultValue(selectedSecond);
        binding.millWheel.setDefaultValue(selectedMill);
    }

    public final void setupWheels() {
        binding.hourWheel.setCurtainCorner(4);
        binding.millWheel.setCurtainCorner(5);

        // 设置选中窗
        setCurtainEnabled(true);
        setCurtainColor(ColorUtils.getColor(getContext(), R.color.video_function_timing_bg));
        setCurtainRadius(DensityUtils.dp(30f));

        // Integer division is used: if dp(150) is 450 px, each guide row is 150 px. Giving the
        // top, middle and bottom guides this height lines them up with the three visible wheel
        // rows.
        int itemHeight = (DensityUtils.dp(150f) / visibleItemCount);
        ViewGroup.LayoutParams guideLayoutParams = binding.guideTop.getLayoutParams();
        guideLayoutParams.height = itemHeight;
        binding.guideTop.setLayoutParams(guideLayoutParams);
        guideLayoutParams = binding.guideMiddle.getLayoutParams();
        guideLayoutParams.height = itemHeight;
        binding.guideMiddle.setLayoutParams(guideLayoutParams);
        guideLayoutParams = binding.guideBottom.getLayoutParams();
        guideLayoutParams.height = itemHeight;
        binding.guideBottom.setLayoutParams(guideLayoutParams);

        //设置弧度
        setCurvedEnabled(true);
        setCurvedMaxAngle(60);
        setItemSpace(DensityUtils.dp(120f));

        //  设置滚屏
        setCyclicEnabled(true);
        setIndicatorEnabled(false);

        //  设置渐变灰色
        setAtmosphericEnabled(true);

        // 设置显示个数
        setVisibleItemCount(visibleItemCount);

        setIndicatorEnabled(false);
    }

    /**
     * 小时滚轮
     */
    public NumberWheelView getHourView() {
        return binding.hourWheel;
    }

    /**
     * 毫秒滚轮
     */
    public NumberWheelView getMillView() {
        return binding.millWheel;
    }

    /**
     * 分钟滚轮
     */
    public NumberWheelView getMinuteView() {
        return binding.minuteWheel;
    }

    /**
     * 秒滚轮
     */
    public NumberWheelView getSecondView() {
        return binding.secondWheel;
    }

    /**
     * 设置时间选择回调
     */
    public void setOnTimeSelectedListener(TimeSelectedListener listener) {
        timeListener = listener;
    }

    public GifWheelLayout(Context context) {
        super(context);
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        // The wheel is matched by its view id, and any view with an id outside these four is
        // ignored.
        if (view.getId() == R.id.wheel_picker_hour) {
            selectedHour = binding.hourWheel.getItem(position);
            postTimeChanged();
        } else if (view.getId() == R.id.wheel_picker_minute) {
            selectedMinute = binding.minuteWheel.getItem(position);
            postTimeChanged();
        } else if (view.getId() == R.id.wheel_picker_second) {
            selectedSecond = binding.secondWheel.getItem(position);
            postTimeChanged();
        } else if (view.getId() == R.id.wheel_picker_mill) {
            selectedMill = binding.millWheel.getItem(position);
            postTimeChanged();
        }
    }

    @Override
    public List<WheelView> getWheelViews() {
        return wheelViews;
    }

    @Override
    public void initData(@NonNull Context context) {
        super.initData(context);
        // Arrays.asList gives a fixed-size list in the order hour, minute, second, millisecond.
        // setWheelFormatters relies on the millisecond wheel being last.
        wheelViews = Arrays.asList(binding.hourWheel, binding.minuteWheel, binding.secondWheel, binding.millWheel);
    }

    @Override
    public int inflateLayout() {
        // The inflated layout is attached to this layout because attachToRoot is true, and the
        // layout id is still returned to the base class.
        binding = (ViewChooseGifTimeBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_choose_gif_time, GifWheelLayout.this, true);
        return R.layout.view_choose_gif_time;
    }

    @Override
    public void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        super.initAttrs(context, attrs);
        setWheelFormatters();
        setupWheels();
    }

    public final void setWheelFormatters() {
        // The loop stops before the last index, so the hour, minute and second wheels get
        // two-digit formatting while the millisecond wheel keeps its own formatter.
        for (int i = 0; i < (wheelViews.size() - 1); i++) {
            wheelViews.get(i).setFormatter(o -> formatTwoDigits(o));
        }
    }

    public final void postTimeChanged() {
        if (timeListener != null) {
            // Posting to the second wheel's message queue delays the callback until the current
            // selection handling has returned. It runs later on the UI thread with whatever values
            // the fields hold at that moment.
            binding.secondWheel.post(this::notifyTimeChanged);
        }
    }

    public GifWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GifWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GifWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
