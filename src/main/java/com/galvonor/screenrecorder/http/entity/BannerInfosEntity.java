/*
 * Holds the two banner lists parsed from the reply. The field names must match the reply's keys,
 * and a list that is never filled stays null, so callers check for null before use.
 */
package com.galvonor.screenrecorder.http.entity;

import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;

import java.util.List;

/**
 * Banner lists of the bannerInfo reply: banner_02 for the capture finish screen, banner_03 for the
 * edit finish screen.
 */
public class BannerInfosEntity {
    private List<BannerInfosBean> banner_02;
    private List<BannerInfosBean> banner_03;

    public List<BannerInfosBean> getBanner_02() {
        return banner_02;
    }

    public List<BannerInfosBean> getBanner_03() {
        return banner_03;
    }
}
