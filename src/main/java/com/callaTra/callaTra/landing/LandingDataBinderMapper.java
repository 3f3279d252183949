/*
 * Maps the layout ids of the landing screens to their binding classes for the data binding
 * library. A static table turns each known R.layout id into a small local number. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. Unknown layouts give null, and collectDependencies
 * returns two further mappers. getLayoutId always answers 0 and convertBrIdToString always answers
 * null.
 */
package com.callaTra.callaTra.landing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.StringHelper;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.LayoutBinderMapper;
import com.callaTra.callaTra.landing.binding.AddProductBindingImpl;
import com.callaTra.callaTra.landing.binding.BusinessSetupBindingImpl;
import com.callaTra.callaTra.landing.binding.DialogAddCategoryBinding;
import com.callaTra.callaTra.landing.binding.FragmentCategoryListBinding;
import com.callaTra.callaTra.landing.binding.LoginOtpBindingImpl;
import com.callaTra.callaTra.landing.binding.PaymentDetailsBindingImpl;
import com.callaTra.callaTra.landing.binding.RegisterBindingImpl;
import com.callaTra.callaTra.landing.binding.SummaryBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LandingDataBinderMapper extends DataBinderMapper {
    /**
     * Local numbers 1 to 8 serve only as switch keys. They must equal the values stored in the
     * lookup table below, which are written there as literals.
     */
    private static final int LAYOUT_DIALOGADDCATEGORY = 1;
    private static final int LAYOUT_DIALOGCATEGORYLIST = 2;
    private static final int LAYOUT_FRAGMENTADDPRODUCT = 3;
    private static final int LAYOUT_FRAGMENTBUSINESSSETUP = 4;
    private static final int LAYOUT_FRAGMENTLOGIN = 5;
    private static final int LAYOUT_FRAGMENTONBOARDINGPAYMENTDETAILS = 6;
    private static final int LAYOUT_FRAGMENTREGISTER = 7;
    private static final int LAYOUT_PRODUCTCATEGORYLISTITEM = 8;

    /**
     * Keyed by R.layout id. A missing key reads as 0, which getDataBinder treats as a layout this
     * mapper does not know, so 0 must never be used as a local number.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        // Each value repeats a LAYOUT_ constant as a literal, so adding a layout means updating
        // both the constant and its put here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_category, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_category_list, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_product, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_setup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_payment_details, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_category_list_item, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below: the library's base adapters mapper
        // first, then the app's LayoutBinderMapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_login gives 5, the tag must then equal
        // "layout/fragment_login_0", and a LoginOtpBindingImpl is built. An id missing from the
        // table gives 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once before the switch, so a tagless root fails with this
            // RuntimeException for any known layout, before its tag string is compared.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGADDCATEGORY: {
                    // Only the exact _0 tag is accepted. Any other tag, including one belonging to
                    // another layout, throws with the received value in the message.
                    if("layout/dialog_add_category_0".equals(tag)) {
                        return new DialogAddCategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for dialog_add_category is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCATEGORYLIST: {
                    if("layout/dialog_category_list_0".equals(tag)) {
                        return new FragmentCategoryListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for dialog_category_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDPRODUCT: {
                    if("layout/fragment_add_product_0".equals(tag)) {
                        return new AddProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_add_product is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBUSINESSSETUP: {
                    if("layout/fragment_business_setup_0".equals(tag)) {
                        return new BusinessSetupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_business_setup is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if("layout/fragment_login_0".equals(tag)) {
                        return new LoginOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_login is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTONBOARDINGPAYMENTDETAILS: {
                    if("layout/fragment_onboarding_payment_details_0".equals(tag)) {
                        return new PaymentDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_onboarding_payment_details is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTREGISTER: {
                    if("layout/fragment_register_0".equals(tag)) {
                        return new RegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_register is invalid. Received: ", tag));
                }
                // The product_category_list_item layout is bound by SummaryBindingImpl, not by a
                // class named after the layout.
                case  LAYOUT_PRODUCTCATEGORYLISTITEM: {
                    if("layout/product_category_list_item_0".equals(tag)) {
                        return new SummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for product_category_list_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached for any layout outside this table, leaving the caller free to consult other
        // mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                    int layoutId) {
        // Null or empty arrays and unknown layouts return null before any tag is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked. When that tag is present, the method still returns
        // null.
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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
