/*
 * Turns a layout resource id and an inflated root view into the matching binding class for six
 * order-related layouts. getDataBinder first converts the resource id to a local constant, then
 * requires the root tag to equal the expected "layout/<name>_0" string before it builds the
 * binding. Layouts it does not know return null. collectDependencies names two further mappers
 * that can handle layouts outside this table.
 */
package com.callaTra.callaTra.order;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.order.databinding.layout.AllOrdersBinding;
import com.callaTra.callaTra.order.databinding.layout.EditOrderItemBinding;
import com.callaTra.callaTra.order.databinding.layout.OrderDetailBindingImpl;
import com.callaTra.callaTra.order.databinding.layout.OrderItemBinding;
import com.callaTra.callaTra.order.databinding.layout.OrdersFragmentBinding;
import com.callaTra.callaTra.order.databinding.layout.ProductDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class OrderDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of these layouts".
   */
  private static final int LAYOUT_EDITORDERITEM = 1;

  private static final int LAYOUT_FRAGMENTALLORDERS = 2;

  private static final int LAYOUT_FRAGMENTORDER = 3;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 4;

  private static final int LAYOUT_LAYOUTORDERITEM = 5;

  private static final int LAYOUT_LAYOUTORDERS = 6;

  /**
   * Capacity 6 matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_order_item, LAYOUT_EDITORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_orders, LAYOUT_FRAGMENTALLORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_item, LAYOUT_LAYOUTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_orders, LAYOUT_LAYOUTORDERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, and the method skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked against the expected layout, so the call fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its exact tag string; a mismatched tag throws
        // IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_EDITORDERITEM: {
          if ("layout/edit_order_item_0".equals(tag)) {
            return new EditOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLORDERS: {
          if ("layout/fragment_all_orders_0".equals(tag)) {
            return new AllOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new OrdersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // The class built for a layout does not follow the layout's name: fragment_order_details
        // gives OrderDetailBindingImpl, layout_order_item gives ProductDetailBindingImpl and
        // layout_orders gives OrderItemBinding.
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if ("layout/fragment_order_details_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERITEM: {
          if ("layout/layout_order_item_0".equals(tag)) {
            return new ProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERS: {
          if ("layout/layout_orders_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_orders is invalid. Received: " + tag);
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
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Bindings are only made by layout id here, never looked up by their tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
