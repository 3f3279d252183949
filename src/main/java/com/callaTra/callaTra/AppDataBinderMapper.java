/*
 * Maps the app's main layout to its generated binding and lists the module mappers that data
 * binding also consults. getDataBinder turns a layout resource id into a local case number through
 * a static lookup, rejects a view with no tag, checks that the tag matches the expected string,
 * and only then builds the binding. Ids it does not know give null.
 */
package com.callaTra.callaTra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.databinding4.LayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Known layouts get local numbers from 1 upward; SparseIntArray.get returns 0 for a missing key,
   * so only positive results below count as known.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callaTra.callaTra.broadcast.BroadcastDataBinderMapper());
    result.add(new com.callaTra.callaTra.catalogs.CatalogBinderMapper());
    result.add(new com.callaTra.callaTra.binding.LayoutBinderMapper());
    result.add(new com.callaTra.callaTra.landing.LandingDataBinderMapper());
    result.add(new com.callaTra.callaTra.databinding2.ContactDataBinderMapper());
    result.add(new com.callaTra.callaTra.order.OrderDataBinderMapper());
    result.add(new com.callaTra.callaTra.profile.DataBinderMapperImpl());
    result.add(new com.callaTra.callaTra.databinding3.ReportsDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root view's tag must equal this string exactly; for example
          // "layout/activity_main_0" builds a LayoutBindingImpl and any other tag throws
          // IllegalArgumentException.
          if("layout/activity_main_0".equals(tag)) {
            return new LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case here builds a binding from several
      // roots, so a tagged known layout still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Bindings are only made by layout id here, never looked up by their tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable ids are turned into names here, so every id gives null.
    return null;
  }
}
