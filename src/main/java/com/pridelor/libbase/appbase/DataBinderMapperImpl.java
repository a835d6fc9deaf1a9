/*
 * Maps this module's layout resource IDs to data-binding classes. getDataBinder turns a resource
 * ID into a small constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * against the one expected string before building the binding. An unknown ID gives null, while a
 * known ID with a missing or wrong tag throws. getLayoutId goes the other way, from a tag through
 * LayoutIdMap. convertBrIdToString names binding variable IDs through BrIdMap, and
 * collectDependencies lists three further mappers.
 */
package com.pridelor.libbase.appbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutFragmentBinding;
import unnamed.AppbaseDialogVideoEditSaveBinding;
import unnamed.BaseItemEntryBinding;
import unnamed.DialogCommonSaveBinding;
import unnamed.EntryListFragmentBinding;
import unnamed.ItemAboutBinding;
import unnamed.LayoutHomeMenuItemBinding;
import unnamed.QnetAppbaseActivityMainBinding;
import unnamed.TabFragmentBinding;
import unnamed.WelcomeChildFragmentBinding;
import unnamed.WelcomeFragmentDialogBinding;

/**
 * Holds no instance state; the static tables below are filled once at class load and only read
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Constants 1 to 11 are the switch cases in getDataBinder. A new layout needs a constant, a lookup entry,
   * a case and a LayoutIdMap entry, all with the same tag string.
   */
  public static final int LAYOUT_ABOUTFRAGMENT = 1;

  public static final int LAYOUT_APPBASEDIALOGVIDEOEDITSAVE = 2;

  public static final int LAYOUT_BASEITEMENTRY = 3;

  public static final int LAYOUT_DIALOGCOMMONSAVE = 4;

  public static final int LAYOUT_ENTRYLISTFRAGMENT = 5;

  public static final int LAYOUT_ITEMABOUT = 6;

  public static final int LAYOUT_LAYOUTHOMEMENUITEM = 7;

  public static final int LAYOUT_QNETAPPBASEACTIVITYMAIN = 8;

  public static final int LAYOUT_TABFRAGMENT = 9;

  public static final int LAYOUT_WELCOMECHILDFRAGMENT = 10;

  public static final int LAYOUT_WELCOMEFRAGMENTDIALOG = 11;

  /**
   * Keyed by R.layout ID. SparseIntArray.get returns 0 for an absent key, and every constant is 1
   * or more, so 0 means the layout has no entry here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appbase_dialog_video_edit_save, LAYOUT_APPBASEDIALOGVIDEOEDITSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_entry, LAYOUT_BASEITEMENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_save, LAYOUT_DIALOGCOMMONSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entry_list_fragment, LAYOUT_ENTRYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about, LAYOUT_ITEMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_menu_item, LAYOUT_LAYOUTHOMEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qnet_appbase_activity_main, LAYOUT_QNETAPPBASEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fragment, LAYOUT_TABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_child_fragment, LAYOUT_WELCOMECHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_fragment_dialog, LAYOUT_WELCOMEFRAGMENTDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An ID missing from the lookup gives 0, fails the > 0 test and falls through to return null,
    // so this mapper reports no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the root view. For a layout known here, a null tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its _0 tag string and otherwise throws IllegalArgumentException
      // naming the layout and the tag received. Example: R.layout.tab_fragment maps to 9, and the
      // tag "layout/tab_fragment_0" then yields a TabFragmentBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBASEDIALOGVIDEOEDITSAVE: {
          if ("layout/appbase_dialog_video_edit_save_0".equals(tag)) {
            return new AppbaseDialogVideoEditSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appbase_dialog_video_edit_save is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMENTRY: {
          if ("layout/base_item_entry_0".equals(tag)) {
            return new BaseItemEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONSAVE: {
          if ("layout/dialog_common_save_0".equals(tag)) {
            return new DialogCommonSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTRYLISTFRAGMENT: {
          if ("layout/entry_list_fragment_0".equals(tag)) {
            return new EntryListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entry_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUT: {
          if ("layout/item_about_0".equals(tag)) {
            return new ItemAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMENUITEM: {
          if ("layout/layout_home_menu_item_0".equals(tag)) {
            return new LayoutHomeMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QNETAPPBASEACTIVITYMAIN: {
          if ("layout/qnet_appbase_activity_main_0".equals(tag)) {
            return new QnetAppbaseActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qnet_appbase_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFRAGMENT: {
          if ("layout/tab_fragment_0".equals(tag)) {
            return new TabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMECHILDFRAGMENT: {
          if ("layout/welcome_child_fragment_0".equals(tag)) {
            return new WelcomeChildFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_child_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEFRAGMENTDIALOG: {
          if ("layout/welcome_fragment_dialog_0".equals(tag)) {
            return new WelcomeFragmentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_fragment_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the ID is not in the lookup, because every lookup value is a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a null tag throws, but with any
      // other tag the method still returns null, because no binding is built from a view array
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    // The map holds boxed Integer values. A miss gives null, which becomes 0 instead of being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an ID absent from BrIdMap, such as 5 or any negative ID; 0 maps to "_all".
    String tmpVal = BrIdMap.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each call makes fresh instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.login.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdMap {
    /**
     * Keys 0 to 4 are contiguous binding variable IDs paired with their names; capacity 5 holds
     * them without growth.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(5);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "adapter");
      idToName.put(2, "click");
      idToName.put(3, "entryAdapter");
      idToName.put(4, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Tags must match those compared in getDataBinder, and each value must be a key of
     * INTERNAL_LAYOUT_ID_LOOKUP. Capacity 11 rounds up to a 16-slot table with a resize threshold
     * of 12, so the 11 entries fit without a resize.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(11);

    static {
      // Example: getLayoutId with "layout/about_fragment_0" returns R.layout.about_fragment, which
      // getDataBinder then maps to constant 1.
      layoutIdByTag.put("layout/about_fragment_0", R.layout.about_fragment);
      layoutIdByTag.put("layout/appbase_dialog_video_edit_save_0", R.layout.appbase_dialog_video_edit_save);
      layoutIdByTag.put("layout/base_item_entry_0", R.layout.base_item_entry);
      layoutIdByTag.put("layout/dialog_common_save_0", R.layout.dialog_common_save);
      layoutIdByTag.put("layout/entry_list_fragment_0", R.layout.entry_list_fragment);
      layoutIdByTag.put("layout/item_about_0", R.layout.item_about);
      layoutIdByTag.put("layout/layout_home_menu_item_0", R.layout.layout_home_menu_item);
      layoutIdByTag.put("layout/qnet_appbase_activity_main_0", R.layout.qnet_appbase_activity_main);
      layoutIdByTag.put("layout/tab_fragment_0", R.layout.tab_fragment);
      layoutIdByTag.put("layout/welcome_child_fragment_0", R.layout.welcome_child_fragment);
      layoutIdByTag.put("layout/welcome_fragment_dialog_0", R.layout.welcome_fragment_dialog);
    }
  }
}
