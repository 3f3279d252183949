/*
 * Maps the four contact layouts to their binding classes for the data-binding framework. A layout
 * resource id is first turned into a local number from 1 to 4 through layoutIds. For a known
 * layout, the root view's tag must equal that layout's expected tag string, and a match builds the
 * binding on that view. Unknown layout ids return null, and collectDependencies names further
 * mappers that the framework also consults.
 */
package com.callaTra.callaTra.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.contact.databinding.AllContactsItemBinding;
import com.callaTra.callaTra.contact.databinding.DialogAddContactBinding;
import com.callaTra.callaTra.contact.databinding.FragmentOrderDetailsBinding;
import com.callaTra.callaTra.contact.databinding.MyContactsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ContactDataBinderMapper extends DataBinderMapper {
    /**
     * Reading a missing key from a SparseIntArray gives 0, so 0 means this mapper does not handle
     * the layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(com.callaTra.callaTra.R.layout.adapter_all_contacts, 1);

        layoutIds.put(com.callaTra.callaTra.R.layout.adapter_my_contacts, 2);

        layoutIds.put(com.callaTra.callaTra.R.layout.dialog_add_contact, 3);

        layoutIds.put(com.callaTra.callaTra.R.layout.fragment_contact_details, 4);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework also asks these two mappers for layouts that this one does not handle.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A positive value means the layout is one of the four above. Anything else falls through
        // to the null return, so another mapper can handle it.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated from one of these layouts carries its layout tag. A view without a
            // tag cannot be checked, so it is rejected outright.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix. A mismatch throws
                    // instead of attaching the wrong binding class to the view.
                    if ("layout/adapter_all_contacts_0".equals(tag)) {
                        return new AllContactsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_all_contacts is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/adapter_my_contacts_0".equals(tag)) {
                        return new MyContactsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_my_contacts is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_add_contact_0".equals(tag)) {
                        return new DialogAddContactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_contact is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_contact_details_0".equals(tag)) {
                        return new FragmentOrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no first view whose tag could be checked, so it yields null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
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
    return null;
  }
}
