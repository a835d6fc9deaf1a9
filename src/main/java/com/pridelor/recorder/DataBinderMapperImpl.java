/*
 * Maps layout ids to data binding classes for the recorder module, and lists the library mappers
 * that cover their own layouts. getDataBinder compares the id with each recorder layout in turn
 * and returns null for anything else. That null lets the data binding library ask the mappers from
 * collectDependencies instead. As built here, the tag tables are empty and the BR name table holds
 * only id 0, so no layout is found by tag.
 */
package com.pridelor.recorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.galvonor.screenrecorder.R;

import unnamed.LayoutSaveGifBinding;
import unnamed.RecordAudioSettingBinding;
import unnamed.RecordFragmentBinding;
import unnamed.LayoutToolRecordTimingBinding;
import unnamed.LayoutToolRegionRecordBinding;
import unnamed.LayoutToolSingleChoiceBinding;
import unnamed.LayoutToolTipDialogBinding;
import unnamed.SelectableItemBinding;
import unnamed.ServicePermissionBinding;
import unnamed.TutorialBinding;
import unnamed.ViewChooseGifTimeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty here. SparseIntArray.get returns 0 for an absent key, so the tag checks below
   * only run for ids mapped to a positive value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout listed in the lookup must carry its tag on the root view, or binding fails with
      // this exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The recorder's own layouts carry no layout tag; each is bound by its id.
    if (layoutId == R.layout.view_choose_gif_time) {
      return new ViewChooseGifTimeBinding(component, view);
    } else if (layoutId == R.layout.service_public_permisson) {
      return new ServicePermissionBinding(component, view);
    } else if (layoutId == R.layout.layout_tool_tip_dialog) {
      return new LayoutToolTipDialogBinding(component, view);
    } else if (layoutId == R.layout.layout_tool_record_timing) {
      return new LayoutToolRecordTimingBinding(component, view);
    } else if (layoutId == R.layout.layout_tool_region_record) {
      return new LayoutToolRegionRecordBinding(component, view);
    } else if (layoutId == R.layout.layout_tool_record_audio_setting) {
      return new RecordAudioSettingBinding(component, view);
    } else if (layoutId == R.layout.tutorial_fragment) {
      return new TutorialBinding(component, view);
    } else if (layoutId == R.layout.layout_save_gif) {
      return new LayoutSaveGifBinding(component, view);
    } else if (layoutId == R.layout.layout_tool_single_choice) {
      return new LayoutToolSingleChoiceBinding(component, view);
    } else if (layoutId == R.layout.item_single_choice || layoutId == R.layout.item_record_audio_setting) {
      return new SelectableItemBinding(component, view);
    } else if (layoutId == R.layout.record_fragment) {
      return new RecordFragmentBinding(component, view);
    }
    // Null means this mapper does not handle the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array has no root view to bind.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call reaches this line once the tag check passes, so this method never returns a
    // binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no layout, and it is also returned below for a tag missing from the table.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // SparseArray.get returns null for every id except 0, whose name is _all.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Lets layouts of the libbase package be bound through that package's own mapper.
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is the data binding library's id that stands for all properties.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
