/*
 * Maps layout resource ids and layout tags to data binding classes for the layouts of this module.
 * A static table turns each resource id into a local id from 1 to 14. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding class. Layouts outside the table return null, and collectDependencies supplies the
 * mappers of the other modules. Two nested lookups translate variable ids to names and tags back
 * to resource ids, and the two layout_tool_dialog variants share one resource id.
 */
package com.ym.screenrecorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.FragmentVideoFinishBinding;
import unnamed.ItemNativeAdBinding;
import unnamed.ItemNativeAdOneBinding;
import unnamed.ItemVideoBinding;
import unnamed.LayoutToolDialogBinding;
import unnamed.LayoutToolDialogLandBinding;
import unnamed.MabuDialogRecordAudioSettingQnetBinding;
import unnamed.MabuItemRecordAudioSettingBinding;
import unnamed.MabuItemVideoBinding;
import unnamed.MabuMineFragmentBinding;
import unnamed.MabuRecordFragmentBinding;
import unnamed.MabuSetFragmentBinding;
import unnamed.MabuToolFragmentBinding;
import unnamed.MabuVideoFragmentBinding;
import unnamed.MabuVideoTabFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "not a layout of this module".
     */
    public static final int LAYOUT_FRAGMENT_VIDEO_FINISH = 1;

    public static final int LAYOUT_ITEM_NATIVE_AD = 2;

    public static final int LAYOUT_ITEM_NATIVE_AD_ONE = 3;

    public static final int LAYOUT_ITEM_VIDEO = 4;

    public static final int LAYOUT_LAYOUTTOOLDIALOG = 5;

    public static final int LAYOUT_MABUDIALOGRECORDAUDIOSETTINGQNET = 6;

    public static final int LAYOUT_MABUITEMRECORDAUDIOSETTING = 7;

    public static final int LAYOUT_MABUITEMVIDEO = 8;

    public static final int LAYOUT_MABUMINEFRAGMENT = 9;

    public static final int LAYOUT_MABURECORDFRAGMENT = 10;

    public static final int LAYOUT_MABUSETFRAGMENT = 11;

    public static final int LAYOUT_MABUTOOLFRAGMENT = 12;

    public static final int LAYOUT_MABUVIDEOFRAGMENT = 13;

    public static final int LAYOUT_MABUVIDEOTABFRAGMENT = 14;

    /**
     * The capacity of 14 equals the number of layouts put in the static block, one entry per local
     * id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_finish, LAYOUT_FRAGMENT_VIDEO_FINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEM_NATIVE_AD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_one, LAYOUT_ITEM_NATIVE_AD_ONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEM_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_dialog, LAYOUT_LAYOUTTOOLDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_dialog_record_audio_setting_qnet, LAYOUT_MABUDIALOGRECORDAUDIOSETTINGQNET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_item_record_audio_setting, LAYOUT_MABUITEMRECORDAUDIOSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_item_video, LAYOUT_MABUITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_mine_fragment, LAYOUT_MABUMINEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_record_fragment, LAYOUT_MABURECORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_set_fragment, LAYOUT_MABUSETFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_tool_fragment, LAYOUT_MABUTOOLFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_video_fragment, LAYOUT_MABUVIDEOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mabu_video_tab_fragment, LAYOUT_MABUVIDEOTABFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds nine mappers for other modules, so lookups for their layouts can be
        // served by those mappers instead of this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.pridelor.libalbum.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.appbase.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.login.DataBinderMapperImpl());
        result.add(new com.pridelor.libplayer.DataBinderMapperImpl());
        result.add(new com.pridelor.recorder.DataBinderMapperImpl());
        result.add(new com.galvonor.screenrecorder.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, so the whole tag check is skipped and the method falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A bound root view must carry its layout tag; without one this method cannot choose a
            // binding class, so it throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENT_VIDEO_FINISH: {
                    // The tag has to match exactly; a tag from another layout reaching this case
                    // gives an IllegalArgumentException.
                    if("layout/fragment_video_finish_0".equals(tag)) {
                        return new FragmentVideoFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_finish is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_NATIVE_AD: {
                    if("layout/item_native_ad_0".equals(tag)) {
                        return new ItemNativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_NATIVE_AD_ONE: {
                    if("layout/item_native_ad_one_0".equals(tag)) {
                        return new ItemNativeAdOneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad_one is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_VIDEO: {
                    if("layout/item_video_0".equals(tag)) {
                        return new ItemVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTOOLDIALOG: {
                    // layout_tool_dialog has a landscape and a default variant under one resource
                    // id, so the tag decides the class. The "layout-land" tag gives
                    // LayoutToolDialogLandBinding and the "layout" tag gives
                    // LayoutToolDialogBinding.
                    if("layout-land/layout_tool_dialog_0".equals(tag)) {
                        return new LayoutToolDialogLandBinding(component, view);
                    }
                    if("layout/layout_tool_dialog_0".equals(tag)) {
                        return new LayoutToolDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tool_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUDIALOGRECORDAUDIOSETTINGQNET: {
                    if("layout/mabu_dialog_record_audio_setting_qnet_0".equals(tag)) {
                        return new MabuDialogRecordAudioSettingQnetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_dialog_record_audio_setting_qnet is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUITEMRECORDAUDIOSETTING: {
                    if("layout/mabu_item_record_audio_setting_0".equals(tag)) {
                        return new MabuItemRecordAudioSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_item_record_audio_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUITEMVIDEO: {
                    if("layout/mabu_item_video_0".equals(tag)) {
                        return new MabuItemVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUMINEFRAGMENT: {
                    if("layout/mabu_mine_fragment_0".equals(tag)) {
                        return new MabuMineFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_mine_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MABURECORDFRAGMENT: {
                    if("layout/mabu_record_fragment_0".equals(tag)) {
                        return new MabuRecordFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_record_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUSETFRAGMENT: {
                    if("layout/mabu_set_fragment_0".equals(tag)) {
                        return new MabuSetFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_set_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUTOOLFRAGMENT: {
                    if("layout/mabu_tool_fragment_0".equals(tag)) {
                        return new MabuToolFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_tool_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUVIDEOFRAGMENT: {
                    if("layout/mabu_video_fragment_0".equals(tag)) {
                        return new MabuVideoFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_video_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MABUVIDEOTABFRAGMENT: {
                    if("layout/mabu_video_tab_fragment_0".equals(tag)) {
                        return new MabuVideoTabFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mabu_video_tab_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this module has no binding for the layout id.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that has no entry, so unknown variable ids give
        // null.
        String tmpVal = VariableNameLookup.ID_TO_VARIABLE_NAME.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty root array returns null before any tag is read.
        if(view == null || view.length == 0) {
            return null;
        }
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object objTag = view[0].getTag();
            if(objTag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so for every layout id this method returns null once the tag
            // check has passed.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value as an unknown tag.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.TAG_TO_LAYOUT_ID.get(tag);
        // An unknown tag maps to 0 instead of throwing.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class VariableNameLookup {
        /**
         * The capacity of 17 covers ids 0 to 16, and id 0 is "_all".
         */
        public static final SparseArray<String> ID_TO_VARIABLE_NAME = new SparseArray<String>(17);

        static {
            ID_TO_VARIABLE_NAME.put(0, "_all");
            ID_TO_VARIABLE_NAME.put(1, "adapter");
            ID_TO_VARIABLE_NAME.put(2, "click");
            ID_TO_VARIABLE_NAME.put(3, "click2");
            ID_TO_VARIABLE_NAME.put(4, "cropClick");
            ID_TO_VARIABLE_NAME.put(5, "emptyDesc");
            ID_TO_VARIABLE_NAME.put(6, "entryAdapter");
            ID_TO_VARIABLE_NAME.put(7, "image");
            ID_TO_VARIABLE_NAME.put(8, "info");
            ID_TO_VARIABLE_NAME.put(9, "itemSelected");
            ID_TO_VARIABLE_NAME.put(10, "mainVm");
            ID_TO_VARIABLE_NAME.put(11, "mainvm");
            ID_TO_VARIABLE_NAME.put(12, "paintClick");
            ID_TO_VARIABLE_NAME.put(13, "show");
            ID_TO_VARIABLE_NAME.put(14, "showEmpty");
            ID_TO_VARIABLE_NAME.put(15, "showPermission");
            ID_TO_VARIABLE_NAME.put(16, "vm");
        }
    }

    public static class LayoutTagLookup {
        /**
         * There are 15 tags for 14 layouts, because the two layout_tool_dialog variants each have
         * their own tag.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(15);

        static {
            TAG_TO_LAYOUT_ID.put("layout/fragment_video_finish_0", R.layout.fragment_video_finish);
            TAG_TO_LAYOUT_ID.put("layout/item_native_ad_0", R.layout.item_native_ad);
            TAG_TO_LAYOUT_ID.put("layout/item_native_ad_one_0", R.layout.item_native_ad_one);
            TAG_TO_LAYOUT_ID.put("layout/item_video_0", R.layout.item_video);
            // Both tool dialog tags resolve to the same R.layout id, so getLayoutId cannot tell
            // the variants apart.
            TAG_TO_LAYOUT_ID.put("layout-land/layout_tool_dialog_0", R.layout.layout_tool_dialog);
            TAG_TO_LAYOUT_ID.put("layout/layout_tool_dialog_0", R.layout.layout_tool_dialog);
            TAG_TO_LAYOUT_ID.put("layout/mabu_dialog_record_audio_setting_qnet_0", R.layout.mabu_dialog_record_audio_setting_qnet);
            TAG_TO_LAYOUT_ID.put("layout/mabu_item_record_audio_setting_0", R.layout.mabu_item_record_audio_setting);
            TAG_TO_LAYOUT_ID.put("layout/mabu_item_video_0", R.layout.mabu_item_video);
            TAG_TO_LAYOUT_ID.put("layout/mabu_mine_fragment_0", R.layout.mabu_mine_fragment);
            TAG_TO_LAYOUT_ID.put("layout/mabu_record_fragment_0", R.layout.mabu_record_fragment);
            TAG_TO_LAYOUT_ID.put("layout/mabu_set_fragment_0", R.layout.mabu_set_fragment);
            TAG_TO_LAYOUT_ID.put("layout/mabu_tool_fragment_0", R.layout.mabu_tool_fragment);
            TAG_TO_LAYOUT_ID.put("layout/mabu_video_fragment_0", R.layout.mabu_video_fragment);
            TAG_TO_LAYOUT_ID.put("layout/mabu_video_tab_fragment_0", R.layout.mabu_video_tab_fragment);
        }
    }
}
