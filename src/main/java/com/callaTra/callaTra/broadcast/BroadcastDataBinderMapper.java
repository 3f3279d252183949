/*
 * Resolves the broadcast module's four layouts to their binding classes. A layout resource id is
 * turned into a local number from 1 to 4 through a static SparseIntArray. The root view must carry
 * a tag, and that tag must equal the expected "layout/<name>_0" string before the matching binding
 * is built. Unknown ids give null. collectDependencies names the two mappers this module relies
 * on.
 */
package com.callaTra.callaTra.broadcast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.broadcast.databinding.FragmentBroadcastBindingImpl;
import com.callaTra.callaTra.broadcast.databinding.FragmentBroadcastMainBindingImpl;
import com.callaTra.callaTra.broadcast.databinding.LayoutAddTemplateBindingImpl;
import com.callaTra.callaTra.broadcast.databinding.TemplateItemBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BroadcastDataBinderMapper extends DataBinderMapper {
  /**
   * Capacity 4 for the four entries; a missing key reads as 0, which is why only positive values
   * are treated as known layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broadcast, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broadcast_main, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_template, 3);
    // Case 4 is built as TemplateItemBinding rather than a class named after
    // layout_broadcast_template.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_broadcast_template, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies: the base adapters mapper and the shared LayoutBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callaTra.callaTra.binding.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails here with RuntimeException instead of returning null,
      // before any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.fragment_broadcast gives local 1; a tag of
          // "layout/fragment_broadcast_0" builds FragmentBroadcastBindingImpl, while
          // "layout/fragment_broadcast_1" throws IllegalArgumentException.
          if("layout/fragment_broadcast_0".equals(tag)) {
            return new FragmentBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_broadcast_main_0".equals(tag)) {
            return new FragmentBroadcastMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_add_template_0".equals(tag)) {
            return new LayoutAddTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_template is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/layout_broadcast_template_0".equals(tag)) {
            return new TemplateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_broadcast_template is invalid. Received: " + tag);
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
      // Only the first view's tag is checked, and no case builds a binding from several roots, so
      // every path that passes the check returns null.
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
    // No variable ids are turned into names, so any id gives null.
    return null;
  }
}
