/*
 * Creates the data binding object for the profile screens' layouts. getDataBinder looks the layout
 * id up in LAYOUT_IDS, checks the root view's tag against the expected layout tag, and builds the
 * matching binding class; unknown layout ids yield null. collectDependencies names the mappers
 * returned alongside this one.
 */
package com.callaTra.callaTra.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.profile.binding.AccountDetailsBinding;
import com.callaTra.callaTra.profile.binding.DeliverySetupBinding;
import com.callaTra.callaTra.profile.binding.PaymentSettingsBindingImpl;
import com.callaTra.callaTra.profile.binding.ProfileActivityBindingImpl;
import com.callaTra.callaTra.profile.binding.ProfileFragmentBindingImpl;

import app.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the binding index used below
   private static final SparseIntArray LAYOUT_IDS;

   static {
      // Capacity 5 matches the five layouts registered; the values 1 to 5 select the switch cases
      // in getDataBinder.
      SparseIntArray layouts = new SparseIntArray(5);
      LAYOUT_IDS = layouts;
      layouts.put(R.layout.fragment_account_details, 1);
      LAYOUT_IDS.put(R.layout.fragment_delivery_setup, 2);
      LAYOUT_IDS.put(R.layout.fragment_payment_details, 3);
      LAYOUT_IDS.put(R.layout.fragment_profile, 4);
      LAYOUT_IDS.put(R.layout.fragment_share_profile, 5);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The library's adapter mapper and the app's LayoutBinderMapper are returned as this
      // mapper's dependencies.
      ArrayList<DataBinderMapper> list = new ArrayList<>(2);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new LayoutBinderMapper());
      return list;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an id not put above, so any other layout skips the switch
      // and falls through to null.
      int bindingIndex = LAYOUT_IDS.get(layoutId);
      if (bindingIndex > 0) {
         Object tag = view.getTag();
         // A registered layout cannot be matched to a binding without its tag, so this throws
         // instead of returning null.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(bindingIndex) {
         case 1:
            // Example: fragment_account_details maps to index 1, and its root tag must equal
            // layout/fragment_account_details_0; any other tag raises IllegalArgumentException
            // naming the tag received.
            if ("layout/fragment_account_details_0".equals(tag)) {
               return new AccountDetailsBinding(component, view);
            }

            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_account_details is invalid. Received: ", tag));
         case 2:
            if ("layout/fragment_delivery_setup_0".equals(tag)) {
               return new DeliverySetupBinding(component, view);
            }

            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_delivery_setup is invalid. Received: ", tag));
         case 3:
            if ("layout/fragment_payment_details_0".equals(tag)) {
               return new PaymentSettingsBindingImpl(component, view);
            }

            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_payment_details is invalid. Received: ", tag));
         case 4:
            if ("layout/fragment_profile_0".equals(tag)) {
               return new ProfileFragmentBindingImpl(component, view);
            }

            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_profile is invalid. Received: ", tag));
         case 5:
            if ("layout/fragment_share_profile_0".equals(tag)) {
               return new ProfileActivityBindingImpl(component, view);
            }

            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_share_profile is invalid. Received: ", tag));
         }
      }

      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // This overload never builds a binding: it returns null for a null or empty array and for
      // every layout, throwing only when a registered layout's first view has no tag.
      if (views != null && views.length != 0) {
         if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

  @Override
  public int getLayoutId(String tag) {
    // Bindings are only made by layout id here, never looked up by their tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are translated to names here; every id gives null.
    return null;
  }
}
