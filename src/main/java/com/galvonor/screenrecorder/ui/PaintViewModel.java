/*
 * Supplies a fixed palette of eight paint colors as LiveData. The constructor builds one ColorBean
 * per color, pairing a circle drawable with its color string, and publishes the finished list
 * once.
 */
package com.galvonor.screenrecorder.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.en.R;

import java.util.ArrayList;
import java.util.List;

public class PaintViewModel extends ViewModel {
    public MutableLiveData<List<ColorBean>> colorList = new MutableLiveData<>();

    public PaintViewModel() {
        List<ColorBean> colorBeans = new ArrayList<>();
        // The loop index picks the color, so list order is white, black, red, yellow, green, blue,
        // purple, and magenta at index 7 through the final else.
        for (int i = 0; i < 8; i++) {
            ColorBean colorBean = new ColorBean();
            if (i == 0) {
                colorBean.drawableId = R.drawable.galvonor_shape_circle_white;
                // White uses the eight-digit ARGB form, and the other entries use six-digit RGB.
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
            colorBeans.add(colorBean);
        }
        // setValue needs the main thread, so this view model must be created there.
        colorList.setValue(colorBeans);
    }
}
