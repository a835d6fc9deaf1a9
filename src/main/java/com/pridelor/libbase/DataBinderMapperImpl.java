/*
 * Data binding looks a layout up in two ways. getLayoutId turns a root view's tag into a layout
 * id, and getDataBinder turns a layout id and view into a binding object. collectDependencies
 * names the base adapters mapper so the framework loads it as well.
 */
package com.pridelor.libbase;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSettingBindingImpl;

/**
 * The mapper of the libbase module, which the app's and the recorder module's mappers name as a
 * dependency. It maps the module's one data-binding layout, the personalised-ads page
 * (individuality_setting_fragment), and hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.individuality_setting_fragment) {
      // The generated tag on the layout's root shows the view was inflated from this very layout.
      if ("layout/individuality_setting_fragment_0".equals(view.getTag())) {
        return new AdSettingBindingImpl(component, view);
      }
      // A wrong tag fails loudly rather than binding a view with the wrong structure.
      throw new IllegalArgumentException("The tag for individuality_setting_fragment is invalid. Received: " + view.getTag());
    }
    // Null for other layouts leaves them to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for any other tag, meaning this mapper does not know it.
    return "layout/individuality_setting_fragment_0".equals(tag) ? R.layout.individuality_setting_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
