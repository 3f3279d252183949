/*
 * Resolves each of the nine catalog layouts to its generated binding class when the data binding
 * framework inflates one. A static table turns a layout resource id into a case number from 1 to
 * 9. getDataBinder uses that number to pick which tag string the root view must carry and which
 * binding to construct. Layouts it does not know fall through to null. collectDependencies lists
 * the library mapper and LayoutBinderMapper, so layouts held there, such as the progress bar, need
 * no entry here.
 */
package com.callaTra.callaTra.catalogs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.catalogs.databinding.CategoryDetailBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.CategoryPreviewBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.CategorySearchBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.EditCategoryBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.ProductDetailBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.ProductItemBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.ProductItemBindingImpl2;
import com.callaTra.callaTra.catalogs.databinding.ProductListBindingImpl;
import com.callaTra.callaTra.catalogs.databinding.SortFilterBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.text.StringHelper;

public class CatalogBinderMapper extends DataBinderMapper {
    /**
     * Capacity 9 matches the nine entries put below; the array grows if more are added, but each
     * new entry also needs a matching case in getDataBinder.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

    public CatalogBinderMapper() {
    }

    static {
        // Case numbers start at 1 because get returns 0 for an unknown layout id, which
        // getDataBinder treats as not handled here.
        LAYOUT_IDS.put(R.layout.category_item, 1);
        LAYOUT_IDS.put(R.layout.fragment_category_detail, 2);
        LAYOUT_IDS.put(R.layout.fragment_category_list, 3);
        LAYOUT_IDS.put(R.layout.fragment_edit_category, 4);
        LAYOUT_IDS.put(R.layout.fragment_product_list, 5);
        LAYOUT_IDS.put(R.layout.fragment_product_main, 6);
        LAYOUT_IDS.put(R.layout.fragment_view_product, 7);
        LAYOUT_IDS.put(R.layout.product_grid_item, 8);
        LAYOUT_IDS.put(R.layout.product_item, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the library base adapters mapper and LayoutBinderMapper, so layouts registered in
        // those, such as layout_progress_bar, are not needed in this table.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new LayoutBinderMapper());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localId) {
        // Example: R.layout.product_item maps to 9, so a root tagged "layout/product_item_0"
        // yields a ProductItemBindingImpl2, and the same root with any other tag throws
        // IllegalArgumentException naming the tag it received.
        int n = LAYOUT_IDS.get(localId);
        if (n > 0) {
            Object object = view.getTag();
            // For a known layout, a root with no tag is an error rather than a miss, so it throws
            // instead of returning null.
            if (object == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (n) {
                // Each case accepts only the tag "layout/<layout name>_0"; binding class names do
                // not always follow the layout name, e.g. category_item builds
                // CategoryPreviewBindingImpl and fragment_product_main builds
                // SortFilterBindingImpl.
                case 1: {
                    if ("layout/category_item_0".equals(object)) {
                        return new CategoryPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for category_item is invalid. Received: ", object));
                }
                case 2: {
                    if ("layout/fragment_category_detail_0".equals(object)) {
                        return new CategoryDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_category_detail is invalid. Received: ", object));
                }
                case 3: {
                    if ("layout/fragment_category_list_0".equals(object)) {
                        return new CategorySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_category_list is invalid. Received: ", object));
                }
                case 4: {
                    if ("layout/fragment_edit_category_0".equals(object)) {
                        return new EditCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_edit_category is invalid. Received: ", object));
                }
                case 5: {
                    if ("layout/fragment_product_list_0".equals(object)) {
                        return new ProductListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_product_list is invalid. Received: ", object));
                }
                case 6: {
                    if ("layout/fragment_product_main_0".equals(object)) {
                        return new SortFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_product_main is invalid. Received: ", object));
                }
                case 7: {
                    if ("layout/fragment_view_product_0".equals(object)) {
                        return new ProductDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_view_product is invalid. Received: ", object));
                }
                // product_grid_item and product_item map to two separate classes,
                // ProductItemBindingImpl and ProductItemBindingImpl2; keep each pairing intact
                // when editing either layout.
                case 8: {
                    if ("layout/product_grid_item_0".equals(object)) {
                        return new ProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for product_grid_item is invalid. Received: ", object));
                }
                case 9: {
                    if ("layout/product_item_0".equals(object)) {
                        return new ProductItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for product_item is invalid. Received: ", object));
                }
            }
        }
        // Null tells the caller this mapper has no binding for the given layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int n) {
        // The array form never builds a binding: it returns null for no views, an unknown id or a
        // tagged first view, and throws only when a known layout's first view has no tag.
        if (views == null || views.length == 0) return null;
        if (LAYOUT_IDS.get(n) <= 0) return null;
        if (views[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }

  @Override
  public int getLayoutId(String tag) {
    // Bindings are only made by layout id here, never looked up by their tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper supplies no names for binding variable ids.
    return null;
  }
}
