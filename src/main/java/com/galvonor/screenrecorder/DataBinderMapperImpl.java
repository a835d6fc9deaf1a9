/*
 * Maps this app's data-bound layouts to their binding classes, so the data binding library can
 * build a binding for an inflated view. It also maps root-view tags back to layout ids and BR ids
 * to property names. Three static tables share the work: layoutIds turns an R.layout id into a
 * case number from 1 to 40, LayoutIdLookup turns a tag into an R.layout id, and BrIdNames turns a
 * BR id into a name. getDataBinder looks up the case number, checks that the root view carries the
 * one tag expected for that layout, and constructs the matching binding. Layouts not listed yield
 * null or 0, and collectDependencies supplies four further mappers the library can consult as
 * well.
 */
package com.galvonor.screenrecorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorAboutFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorActivityJoinVipLayoutBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAudioListFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogCompressVideoBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogEvaluateBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogVideoEditReverseBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogVideoEditSaveBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDiscoverFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorEmptyAudioListBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorFragmentPublicWebviewBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorFragmentVideoFinishBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditCropBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageEditPaintBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImagePreviewFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageSelectFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemColorPanelBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemImageBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemNativeAdOneBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemNativeAdTwoBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemVideoBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMainFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMediaSelectorFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorRecordFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorSetFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolImagePaintBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoPlayerFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoPreviewFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewEmptyBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewImageEmptyBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewTimeAxisBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewVideoControlBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorViewVideoTimelineBindingImpl;
import com.galvonor.screenrecorder.en.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogUtils;

/**
 * Every lookup goes through static tables filled in static initializers, so instances hold no
 * state of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the case numbers the single-view getDataBinder switches
     * on. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * this mapper does not own the layout. The capacity of 40 matches the 40 entries put below. A
     * new layout needs an entry here, a case with the same number in the switch, and a tag entry
     * in LayoutIdLookup.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(40);

    static {
        // Example: inflating the about-fragment layout makes layoutIds.get(that id) return 1,
        // which selects case 1 in getDataBinder.
        layoutIds.put(R.layout.layout_galvonor_about_fragment, 1);
        layoutIds.put(R.layout.layout_galvonor_activity_join_vip_layout, 2);
        layoutIds.put(R.layout.layout_galvonor_audio_list_fragment, 3);
        layoutIds.put(R.layout.layout_galvonor_dialog_compress_video, 4);
        layoutIds.put(R.layout.layout_galvonor_dialog_evaluate, 5);
        layoutIds.put(R.layout.layout_galvonor_dialog_video_edit_reverse, 6);
        layoutIds.put(R.layout.layout_galvonor_dialog_video_edit_save, 7);
        layoutIds.put(R.layout.layout_galvonor_discover_fragment, 8);
        layoutIds.put(R.layout.layout_galvonor_empty_audio_list, 9);
        layoutIds.put(R.layout.layout_galvonor_fragment_public_webview, 10);
        layoutIds.put(R.layout.layout_galvonor_fragment_video_finish, 11);
        layoutIds.put(R.layout.layout_galvonor_image_edit_crop, 12);
        layoutIds.put(R.layout.layout_galvonor_image_edit_fragment, 13);
        layoutIds.put(R.layout.layout_galvonor_image_edit_paint, 14);
        layoutIds.put(R.layout.layout_galvonor_image_fragment, 15);
        layoutIds.put(R.layout.layout_galvonor_image_preview_fragment, 16);
        layoutIds.put(R.layout.layout_galvonor_image_select_fragment, 17);
        layoutIds.put(R.layout.layout_galvonor_include_toolbar, 18);
        layoutIds.put(R.layout.layout_galvonor_item_color_panel, 19);
        layoutIds.put(R.layout.layout_galvonor_item_image, 20);
        layoutIds.put(R.layout.layout_galvonor_item_native_ad_one, 21);
        layoutIds.put(R.layout.layout_galvonor_item_native_ad_two, 22);
        layoutIds.put(R.layout.layout_galvonor_item_video, 23);
        layoutIds.put(R.layout.layout_galvonor_main_fragment, 24);
        layoutIds.put(R.layout.layout_galvonor_media_selector_fragment, 25);
        layoutIds.put(R.layout.layout_galvonor_mine_fragment, 26);
        layoutIds.put(R.layout.layout_galvonor_record_fragment, 27);
        layoutIds.put(R.layout.layout_galvonor_set_fragment, 28);
        layoutIds.put(R.layout.layout_galvonor_tool_fragment, 29);
        layoutIds.put(R.layout.layout_galvonor_tool_image_paint, 30);
        layoutIds.put(R.layout.layout_galvonor_video_edit_fragment, 31);
        layoutIds.put(R.layout.layout_galvonor_video_fragment, 32);
        layoutIds.put(R.layout.layout_galvonor_video_player_fragment, 33);
        layoutIds.put(R.layout.layout_galvonor_video_preview_fragment, 34);
        layoutIds.put(R.layout.layout_galvonor_view_divider_set, 35);
        layoutIds.put(R.layout.layout_galvonor_view_empty, 36);
        layoutIds.put(R.layout.layout_galvonor_view_image_empty, 37);
        layoutIds.put(R.layout.layout_galvonor_view_time_axis, 38);
        layoutIds.put(R.layout.layout_galvonor_view_video_control, 39);
        // Forty is the highest case number, and the switch has a case for every value from 1 to
        // 40. Each value stored here therefore leads to a return or a throw, never to the final
        // null.
        layoutIds.put(R.layout.layout_galvonor_view_video_timeline, 40);
    }

    /**
     * Lists the other mappers, which cover layouts absent from layoutIds. A new ArrayList and new
     * mapper instances are built on each call, so each caller gets its own list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 4 matches the four mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        // The first entry is the data binding library's own base-adapters mapper; the other three
        // come from the packages named in their class paths.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.pridelor.libbase.DataBinderMapperImpl());
        result.add(new com.pridelor.recorder.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for a layout this mapper does not own. It throws when the view's tag is missing
     * or does not match the owned layout. Otherwise it returns a new binding built from the given
     * component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids absent from layoutIds give 0, which skips everything below and reaches the
        // final return of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read from the root view that was passed in. Every case compares it
            // against a string, so a missing tag is rejected once, here, before the switch.
            final Object tag = view.getTag();
            if (tag == null) {
                // This is thrown only for layouts listed in layoutIds; an unlisted layout with an
                // untagged view still gets null back.
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Since the value here can only be 1 to 40, and each case
            // ends in a return or a throw, control never leaves this switch normally.
            switch (localizedLayoutId) {
                // Each case follows one pattern: an exact equals against a single expected tag
                // ending in _0, then either a new binding of that layout's class or an
                // IllegalArgumentException. The string literal sits on the left of equals, so a
                // tag that is not a String simply fails the match and throws.
                case 1: {
                    // Example: a view tagged with the about-fragment name plus _0 gets a new
                    // binding. The same name with another suffix, such as _1, does not match and
                    // throws below.
                    if ("layout/layout_galvonor_about_fragment_0".equals(tag)) {
                        return new LayoutGalvonorAboutFragmentBindingImpl(component, view);
                    }
                    // The fixed text and the received tag are both handed to LogUtils.concat to
                    // form the exception message, so the tag that actually arrived is part of the
                    // error.
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_about_fragment is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/layout_galvonor_activity_join_vip_layout_0".equals(tag)) {
                        return new LayoutGalvonorActivityJoinVipLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_activity_join_vip_layout is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/layout_galvonor_audio_list_fragment_0".equals(tag)) {
                        return new LayoutGalvonorAudioListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_audio_list_fragment is invalid. Received: ", tag));
                }
                // Dialog layouts go through exactly the same tag check as fragment layouts; the
                // mapper treats every listed layout alike and only the case number picks the
                // class.
                case 4: {
                    if ("layout/layout_galvonor_dialog_compress_video_0".equals(tag)) {
                        return new LayoutGalvonorDialogCompressVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_dialog_compress_video is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/layout_galvonor_dialog_evaluate_0".equals(tag)) {
                        return new LayoutGalvonorDialogEvaluateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_dialog_evaluate is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/layout_galvonor_dialog_video_edit_reverse_0".equals(tag)) {
                        return new LayoutGalvonorDialogVideoEditReverseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_dialog_video_edit_reverse is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/layout_galvonor_dialog_video_edit_save_0".equals(tag)) {
                        return new LayoutGalvonorDialogVideoEditSaveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_dialog_video_edit_save is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/layout_galvonor_discover_fragment_0".equals(tag)) {
                        return new LayoutGalvonorDiscoverFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_discover_fragment is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/layout_galvonor_empty_audio_list_0".equals(tag)) {
                        return new LayoutGalvonorEmptyAudioListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_empty_audio_list is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/layout_galvonor_fragment_public_webview_0".equals(tag)) {
                        return new LayoutGalvonorFragmentPublicWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_fragment_public_webview is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/layout_galvonor_fragment_video_finish_0".equals(tag)) {
                        return new LayoutGalvonorFragmentVideoFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_fragment_video_finish is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/layout_galvonor_image_edit_crop_0".equals(tag)) {
                        return new LayoutGalvonorImageEditCropBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_edit_crop is invalid. Received: ", tag));
                }
                // The crop, fragment and paint variants of image editing are three separate
                // layouts with separate tags. A view inflated from one always fails the tag test
                // of the others.
                case 13: {
                    if ("layout/layout_galvonor_image_edit_fragment_0".equals(tag)) {
                        return new LayoutGalvonorImageEditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_edit_fragment is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/layout_galvonor_image_edit_paint_0".equals(tag)) {
                        return new LayoutGalvonorImageEditPaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_edit_paint is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/layout_galvonor_image_fragment_0".equals(tag)) {
                        return new LayoutGalvonorImageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_fragment is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/layout_galvonor_image_preview_fragment_0".equals(tag)) {
                        return new LayoutGalvonorImagePreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_preview_fragment is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/layout_galvonor_image_select_fragment_0".equals(tag)) {
                        return new LayoutGalvonorImageSelectFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_image_select_fragment is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/layout_galvonor_include_toolbar_0".equals(tag)) {
                        return new LayoutGalvonorIncludeToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_include_toolbar is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/layout_galvonor_item_color_panel_0".equals(tag)) {
                        return new LayoutGalvonorItemColorPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_item_color_panel is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/layout_galvonor_item_image_0".equals(tag)) {
                        return new LayoutGalvonorItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_item_image is invalid. Received: ", tag));
                }
                // The two ad-item layouts have separate case numbers and separate binding classes.
                // Because each tag names its own layout, a view from one cannot be bound with the
                // other's class.
                case 21: {
                    if ("layout/layout_galvonor_item_native_ad_one_0".equals(tag)) {
                        return new LayoutGalvonorItemNativeAdOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_item_native_ad_one is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/layout_galvonor_item_native_ad_two_0".equals(tag)) {
                        return new LayoutGalvonorItemNativeAdTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_item_native_ad_two is invalid. Received: ", tag));
                }
                // This is the case reached in the getLayoutId example: the item-video tag resolves
                // to the R.layout id that layoutIds maps to 23.
                case 23: {
                    if ("layout/layout_galvonor_item_video_0".equals(tag)) {
                        return new LayoutGalvonorItemVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_item_video is invalid. Received: ", tag));
                }
                case 24: {
                    if ("layout/layout_galvonor_main_fragment_0".equals(tag)) {
                        return new LayoutGalvonorMainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_main_fragment is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/layout_galvonor_media_selector_fragment_0".equals(tag)) {
                        return new LayoutGalvonorMediaSelectorFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_media_selector_fragment is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/layout_galvonor_mine_fragment_0".equals(tag)) {
                        return new LayoutGalvonorMineFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_mine_fragment is invalid. Received: ", tag));
                }
                case 27: {
                    if ("layout/layout_galvonor_record_fragment_0".equals(tag)) {
                        return new LayoutGalvonorRecordFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_record_fragment is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/layout_galvonor_set_fragment_0".equals(tag)) {
                        return new LayoutGalvonorSetFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_set_fragment is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/layout_galvonor_tool_fragment_0".equals(tag)) {
                        return new LayoutGalvonorToolFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_tool_fragment is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/layout_galvonor_tool_image_paint_0".equals(tag)) {
                        return new LayoutGalvonorToolImagePaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_tool_image_paint is invalid. Received: ", tag));
                }
                case 31: {
                    if ("layout/layout_galvonor_video_edit_fragment_0".equals(tag)) {
                        return new LayoutGalvonorVideoEditFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_video_edit_fragment is invalid. Received: ", tag));
                }
                case 32: {
                    if ("layout/layout_galvonor_video_fragment_0".equals(tag)) {
                        return new LayoutGalvonorVideoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_video_fragment is invalid. Received: ", tag));
                }
                case 33: {
                    if ("layout/layout_galvonor_video_player_fragment_0".equals(tag)) {
                        return new LayoutGalvonorVideoPlayerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_video_player_fragment is invalid. Received: ", tag));
                }
                case 34: {
                    if ("layout/layout_galvonor_video_preview_fragment_0".equals(tag)) {
                        return new LayoutGalvonorVideoPreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_video_preview_fragment is invalid. Received: ", tag));
                }
                case 35: {
                    if ("layout/layout_galvonor_view_divider_set_0".equals(tag)) {
                        return new LayoutGalvonorViewDividerSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_divider_set is invalid. Received: ", tag));
                }
                // The plain empty view and the image empty view are distinct layouts, so their
                // tags differ. The exact comparison keeps one from being bound with the other's
                // class.
                case 36: {
                    if ("layout/layout_galvonor_view_empty_0".equals(tag)) {
                        return new LayoutGalvonorViewEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_empty is invalid. Received: ", tag));
                }
                case 37: {
                    if ("layout/layout_galvonor_view_image_empty_0".equals(tag)) {
                        return new LayoutGalvonorViewImageEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_image_empty is invalid. Received: ", tag));
                }
                case 38: {
                    if ("layout/layout_galvonor_view_time_axis_0".equals(tag)) {
                        return new LayoutGalvonorViewTimeAxisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_time_axis is invalid. Received: ", tag));
                }
                case 39: {
                    if ("layout/layout_galvonor_view_video_control_0".equals(tag)) {
                        return new LayoutGalvonorViewVideoControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_video_control is invalid. Received: ", tag));
                }
                // The last case; its number matches the final entry put into layoutIds, so the
                // switch covers the whole range from 1 to 40.
                case 40: {
                    if ("layout/layout_galvonor_view_video_timeline_0".equals(tag)) {
                        return new LayoutGalvonorViewVideoTimelineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogUtils.concat("The tag for layout_galvonor_view_video_timeline is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutIds.get gave 0. Null tells the caller that this mapper has no
        // binding for the layout.
        return null;
    }

    /**
     * Handles the form that receives an array of root views. For a listed layout it requires the
     * first view to carry a tag, but it returns null on every path, so no binding is ever built
     * from an array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking for a null or empty array first means the views[0] access below cannot fail on
        // a missing array or index.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view method; a result of 0 for unlisted layouts skips
        // the tag check entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on the other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a layout tag such as "layout/layout_galvonor_item_video_0" back into its R.layout id. A
     * null or unrecognised tag gives 0 rather than throwing, so callers must treat 0 as "no
     * layout".
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: the item-video tag gives the item-video R.layout id, and passing that id to
        // getDataBinder selects case 23 through layoutIds. The map holds the same 40 layouts as
        // layoutIds, each under its _0 tag, so a tag this method resolves is one the matching case
        // accepts.
        Integer tmpVal = LayoutIdLookup.layoutTagToId.get(tag);
        // Unboxing happens only after the null test, so an unknown tag cannot raise a
        // NullPointerException here.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Returns the property name for a BR id. Any id outside the 13 entries in BrIdNames gives
     * null, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdToName.get(localId);
    }

    /**
     * Holds the tag each layout's root view must carry, keyed to that layout's R.layout id. These
     * are the same strings the switch cases compare against.
     */
    public static class LayoutIdLookup {

        /**
         * Keys must match the string literals in the switch cases exactly. Otherwise getLayoutId
         * and getDataBinder disagree about a layout: a tag could resolve here yet be rejected
         * there, or the reverse.
         */
        public static final HashMap<String, Integer> layoutTagToId;

        static {
            // Forty entries, one per layout in layoutIds. Each key is the layout's resource name
            // with a layout/ prefix and a _0 suffix.
            layoutTagToId = new HashMap<String, Integer>(40);
            layoutTagToId.put("layout/layout_galvonor_about_fragment_0", R.layout.layout_galvonor_about_fragment);
            layoutTagToId.put("layout/layout_galvonor_activity_join_vip_layout_0", R.layout.layout_galvonor_activity_join_vip_layout);
            layoutTagToId.put("layout/layout_galvonor_audio_list_fragment_0", R.layout.layout_galvonor_audio_list_fragment);
            layoutTagToId.put("layout/layout_galvonor_dialog_compress_video_0", R.layout.layout_galvonor_dialog_compress_video);
            layoutTagToId.put("layout/layout_galvonor_dialog_evaluate_0", R.layout.layout_galvonor_dialog_evaluate);
            layoutTagToId.put("layout/layout_galvonor_dialog_video_edit_reverse_0", R.layout.layout_galvonor_dialog_video_edit_reverse);
            layoutTagToId.put("layout/layout_galvonor_dialog_video_edit_save_0", R.layout.layout_galvonor_dialog_video_edit_save);
            layoutTagToId.put("layout/layout_galvonor_discover_fragment_0", R.layout.layout_galvonor_discover_fragment);
            layoutTagToId.put("layout/layout_galvonor_empty_audio_list_0", R.layout.layout_galvonor_empty_audio_list);
            layoutTagToId.put("layout/layout_galvonor_fragment_public_webview_0", R.layout.layout_galvonor_fragment_public_webview);
            layoutTagToId.put("layout/layout_galvonor_fragment_video_finish_0", R.layout.layout_galvonor_fragment_video_finish);
            layoutTagToId.put("layout/layout_galvonor_image_edit_crop_0", R.layout.layout_galvonor_image_edit_crop);
            layoutTagToId.put("layout/layout_galvonor_image_edit_fragment_0", R.layout.layout_galvonor_image_edit_fragment);
            layoutTagToId.put("layout/layout_galvonor_image_edit_paint_0", R.layout.layout_galvonor_image_edit_paint);
            layoutTagToId.put("layout/layout_galvonor_image_fragment_0", R.layout.layout_galvonor_image_fragment);
            layoutTagToId.put("layout/layout_galvonor_image_preview_fragment_0", R.layout.layout_galvonor_image_preview_fragment);
            layoutTagToId.put("layout/layout_galvonor_image_select_fragment_0", R.layout.layout_galvonor_image_select_fragment);
            layoutTagToId.put("layout/layout_galvonor_include_toolbar_0", R.layout.layout_galvonor_include_toolbar);
            layoutTagToId.put("layout/layout_galvonor_item_color_panel_0", R.layout.layout_galvonor_item_color_panel);
            layoutTagToId.put("layout/layout_galvonor_item_image_0", R.layout.layout_galvonor_item_image);
            layoutTagToId.put("layout/layout_galvonor_item_native_ad_one_0", R.layout.layout_galvonor_item_native_ad_one);
            layoutTagToId.put("layout/layout_galvonor_item_native_ad_two_0", R.layout.layout_galvonor_item_native_ad_two);
            layoutTagToId.put("layout/layout_galvonor_item_video_0", R.layout.layout_galvonor_item_video);
            layoutTagToId.put("layout/layout_galvonor_main_fragment_0", R.layout.layout_galvonor_main_fragment);
            layoutTagToId.put("layout/layout_galvonor_media_selector_fragment_0", R.layout.layout_galvonor_media_selector_fragment);
            layoutTagToId.put("layout/layout_galvonor_mine_fragment_0", R.layout.layout_galvonor_mine_fragment);
            layoutTagToId.put("layout/layout_galvonor_record_fragment_0", R.layout.layout_galvonor_record_fragment);
            layoutTagToId.put("layout/layout_galvonor_set_fragment_0", R.layout.layout_galvonor_set_fragment);
            layoutTagToId.put("layout/layout_galvonor_tool_fragment_0", R.layout.layout_galvonor_tool_fragment);
            layoutTagToId.put("layout/layout_galvonor_tool_image_paint_0", R.layout.layout_galvonor_tool_image_paint);
            layoutTagToId.put("layout/layout_galvonor_video_edit_fragment_0", R.layout.layout_galvonor_video_edit_fragment);
            layoutTagToId.put("layout/layout_galvonor_video_fragment_0", R.layout.layout_galvonor_video_fragment);
            layoutTagToId.put("layout/layout_galvonor_video_player_fragment_0", R.layout.layout_galvonor_video_player_fragment);
            layoutTagToId.put("layout/layout_galvonor_video_preview_fragment_0", R.layout.layout_galvonor_video_preview_fragment);
            layoutTagToId.put("layout/layout_galvonor_view_divider_set_0", R.layout.layout_galvonor_view_divider_set);
            layoutTagToId.put("layout/layout_galvonor_view_empty_0", R.layout.layout_galvonor_view_empty);
            layoutTagToId.put("layout/layout_galvonor_view_image_empty_0", R.layout.layout_galvonor_view_image_empty);
            layoutTagToId.put("layout/layout_galvonor_view_time_axis_0", R.layout.layout_galvonor_view_time_axis);
            layoutTagToId.put("layout/layout_galvonor_view_video_control_0", R.layout.layout_galvonor_view_video_control);
            layoutTagToId.put("layout/layout_galvonor_view_video_timeline_0", R.layout.layout_galvonor_view_video_timeline);
        }
    }

    /**
     * Names the 13 bindable property ids, 0 to 12, for convertBrIdToString.
     */
    public static class BrIdNames {

        /**
         * Keys are BR ids and values are the property names returned as they stand.
         */
        public static final SparseArray<String> brIdToName;

        static {
            // A capacity of 13 matches the entries below, so the array does not need to grow.
            brIdToName = new SparseArray<String>(13);
            // Id 0 is _all. The other ids follow the alphabetical order of their names, from
            // adapter at 1 to vm at 12.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "adapter");
            brIdToName.put(2, "click");
            brIdToName.put(3, "cropClick");
            brIdToName.put(4, "emptyDesc");
            brIdToName.put(5, "image");
            brIdToName.put(6, "info");
            brIdToName.put(7, "mainvm");
            brIdToName.put(8, "paintClick");
            brIdToName.put(9, "show");
            brIdToName.put(10, "showEmpty");
            brIdToName.put(11, "showPermission");
            brIdToName.put(12, "vm");
        }
    }
}
