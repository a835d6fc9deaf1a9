/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local index from 1 to 4 through LAYOUT_ID_MAP. The root view's tag must then
 * match that layout's "layout/<name>_0" string before the matching binding is built.
 * NameToIdHolder maps the other way, from tag to resource id, and IdToNameHolder names the binding
 * variable ids. collectDependencies lists two more mappers to consult.
 */
package com.pridelor.libbase.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindPhoneFragmentBinding;
import unnamed.LogoutAccountFragmentBindingImpl;
import unnamed.SafeCenterFragmentBindingImpl;
import unnamed.UserInfoBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The module's data-binding layouts; any other layout gets SparseIntArray's default 0, and null
   * is returned for it.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(4);

  static {
    LAYOUT_ID_MAP.put(R.layout.safe_center_fragment, 1);
    LAYOUT_ID_MAP.put(R.layout.logout_account_fragment, 2);
    LAYOUT_ID_MAP.put(R.layout.bind_phone_fragment, 3);
    LAYOUT_ID_MAP.put(R.layout.user_info_fragment, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layouts get 0 here and fall through to return null, so other mappers can handle
    // them. Example: R.layout.bind_phone_fragment gives 3, so a root tagged
    // "layout/bind_phone_fragment_0" yields a BindPhoneFragmentBinding.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1 && "layout/safe_center_fragment_0".equals(tag)) {
        return new SafeCenterFragmentBindingImpl(bindingComponent, view);
      }
      if (localizedLayoutId == 2 && "layout/logout_account_fragment_0".equals(tag)) {
        return new LogoutAccountFragmentBindingImpl(bindingComponent, view);
      }
      if (localizedLayoutId == 3 && "layout/bind_phone_fragment_0".equals(tag)) {
        return new BindPhoneFragmentBinding(bindingComponent, view);
      }
      if (localizedLayoutId == 4 && "layout/user_info_fragment_0".equals(tag)) {
        return new UserInfoBinding(bindingComponent, view);
      }
      // Reached when the layout is known but the tag names a different layout or variant.
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and for any input this method either returns null or
    // throws; it never builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or any tag not in NAME_TO_ID, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NameToIdHolder.NAME_TO_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null, because SparseArray.get returns null for absent keys.
    String localVal = IdToNameHolder.ID_TO_NAME.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns fresh instances of the base-adapter mapper and the libbase mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    return result;
  }

  public static class NameToIdHolder {
    public static final HashMap<String, Integer> NAME_TO_ID = new HashMap<String, Integer>(4);

    static {
      NAME_TO_ID.put("layout/safe_center_fragment_0", R.layout.safe_center_fragment);
      NAME_TO_ID.put("layout/logout_account_fragment_0", R.layout.logout_account_fragment);
      NAME_TO_ID.put("layout/bind_phone_fragment_0", R.layout.bind_phone_fragment);
      NAME_TO_ID.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
    }
  }

  public static class IdToNameHolder {
    public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(4);

    static {
      // Id 0, "_all", stands for every variable at once; ids 1 to 3 are the variable names used in
      // layout expressions.
      ID_TO_NAME.put(0, "_all");
      ID_TO_NAME.put(1, "click");
      ID_TO_NAME.put(2, "entryAdapter");
      ID_TO_NAME.put(3, "vm");
    }
  }
}
