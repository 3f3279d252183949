/*
 * Maps layout resource ids from the reports screens to their data binding classes. A static table
 * turns each of five known layout ids into a local index from 1 to 5. The single-view
 * getDataBinder uses that index to pick a layout, checks the root view's tag against the exact
 * "layout/<name>_0" string, and builds the matching binding. Layout ids not in the table give
 * null, so the framework can try the mappers that collectDependencies returns. A known id whose
 * view has a missing or wrong tag throws.
 */
package com.callaTra.callaTra.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.StringHelper;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.ui.binding.CustomerItemBindingImpl;
import com.callaTra.callaTra.ui.binding.DashboardBindingImpl;
import com.callaTra.callaTra.ui.binding.ProductDetailBinding;
import com.callaTra.callaTra.ui.binding.TopCustomersBindingImpl;
import com.callaTra.callaTra.ui.binding.TopProductsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class ReportsDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means "not
     * a layout of this mapper".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.fragment_reports, 1);
        layoutIds.put(R.layout.fragment_top_customers, 2);
        layoutIds.put(R.layout.fragment_top_products, 3);
        layoutIds.put(R.layout.layout_top_customer_item, 4);
        layoutIds.put(R.layout.layout_top_product_item, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework also asks these two mappers for layouts this one does not know.
        List<DataBinderMapper> binderMappers = new ArrayList<>(2);
        binderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        binderMappers.add(new LayoutBinderMapper());
        return binderMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_top_products gives 3; any unlisted id gives 0, which
        // skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag throws before any case is chosen, for every known layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            case  1: {
                // Only the exact tag string matches; any other tag throws IllegalArgumentException
                // naming the layout and the tag received.
                if("layout/fragment_reports_0".equals(tag)) {
                    return new DashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_reports is invalid. Received: ", tag));
            }
            case  2: {
                if("layout/fragment_top_customers_0".equals(tag)) {
                    return new TopCustomersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_top_customers is invalid. Received: ", tag));
            }
            case  3: {
                if("layout/fragment_top_products_0".equals(tag)) {
                    return new TopProductsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_top_products is invalid. Received: ", tag));
            }
            case  4: {
                if("layout/layout_top_customer_item_0".equals(tag)) {
                    return new CustomerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_top_customer_item is invalid. Received: ", tag));
            }
            case  5: {
                if("layout/layout_top_product_item_0".equals(tag)) {
                    // The binding class names differ from the layout names:
                    // layout_top_product_item builds ProductDetailBinding.
                    return new ProductDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_top_product_item is invalid. Received: ", tag));
            }}
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For every layout id this overload returns null
            // or throws, and it never builds a binding.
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

  /**
   * Returns null for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
