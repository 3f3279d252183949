/*
 * Turns a layout resource id and its inflated root view into the data binding class for that
 * layout, here only the progress bar layout. A static table maps each known layout id to a small
 * case number. getDataBinder uses that number to check the root's tag against the expected string
 * before it builds the binding. collectDependencies names a further mapper for the framework to
 * consult.
 */
package com.callaTra.callaTra.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.databinding.ProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.text.StringHelper;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is
     * read as "not ours".
     */
    private static final SparseIntArray LAYOUT_IDS;

    public LayoutBinderMapper() {
    }

    static {
        LAYOUT_IDS = new SparseIntArray(1);
        LAYOUT_IDS.put(R.layout.layout_progress_bar, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localId) {
        // Example: R.layout.layout_progress_bar gives 1, so a root tagged
        // "layout/layout_progress_bar_0" yields a ProgressBarBindingImpl, while any other tag
        // throws IllegalArgumentException; an unlisted layout id gives 0 and falls through to
        // null.
        int n = LAYOUT_IDS.get(localId);
        if (n > 0) {
            Object object = view.getTag();
            // An untagged root for a known layout is an error, not a miss, so it throws instead of
            // returning null.
            if (object == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (n) {
                case 1: {
                    if ("layout/layout_progress_bar_0".equals(object)) {
                        return new ProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_progress_bar is invalid. Received: ", object));
                }
            }
        }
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
