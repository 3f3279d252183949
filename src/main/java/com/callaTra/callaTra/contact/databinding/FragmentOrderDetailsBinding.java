/*
 * Binds a contact and its revenue summary onto four text views of a fragment layout; its other
 * views are only looked up. The public constructor resolves the view tree into a 24-slot array,
 * passes the typed views to FragmentContactDetailsBinding, then clears the binding tags and calls
 * invalidateAll so the first pass writes every text. setContact and setDetails store their object,
 * set a dirty bit and request a rebind. executeBindings later takes and clears the bits under the
 * lock and recomputes only the texts whose inputs changed. Contact bits drive emailText and
 * addressText, and details bits drive nameText and phoneText.
 */
package com.callaTra.callaTra.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;

public class FragmentOrderDetailsBinding extends FragmentContactDetailsBinding  {

    /**
     * No included layouts are registered, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 5 to 23 are views found by id,
     * slot 0 is the root, and slots 1 to 4 hold text views that are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTopContact, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.ivContactMenu, 7);
        sViewsWithIds.put(R.id.ivContactImage, 8);
        sViewsWithIds.put(R.id.buttonCall, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.buttonChat, 11);
        sViewsWithIds.put(R.id.tvPurchaseHistory, 12);
        sViewsWithIds.put(R.id.clPurchase, 13);
        sViewsWithIds.put(R.id.tvItemsOrder, 14);
        sViewsWithIds.put(R.id.guideline1, 15);
        sViewsWithIds.put(R.id.tvTotalRevenue, 16);
        sViewsWithIds.put(R.id.cvSendShopLink, 17);
        sViewsWithIds.put(R.id.ivShare, 18);
        sViewsWithIds.put(R.id.tvShareLink, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.cvSendRecipt, 21);
        sViewsWithIds.put(R.id.ivRecipt, 22);
        sViewsWithIds.put(R.id.tvRecipt, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one more than the highest index, 23, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange below never asking for a rebind. The casts depend on the slot numbers
        // above, so changing one side without the other throws ClassCastException or passes the
        // wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        // The tags served only to locate these text views during mapBindings; clearing them leaves
        // the views untagged.
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Starts with the invalidate-all bit so the first executeBindings fills both groups of
        // text even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setContact((com.callaTra.callaTra.data.contacts.local.ContactsDb) variable);
        }
        else if (1 == variableId) {
            setDetails((com.callaTra.callaTra.data.contacts.local.ContactRevenue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.callaTra.callaTra.data.contacts.local.ContactsDb Contact) {
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDetails(@Nullable com.callaTra.callaTra.data.contacts.local.ContactRevenue Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long contactContactNumber = null;
        java.lang.String stringValueOfDetailsRevenue = null;
        java.lang.Long detailsRevenue = null;
        java.lang.String contactFname = null;
        com.callaTra.callaTra.data.contacts.local.ContactsDb contact = this.contact;
        java.lang.String contactLname = null;
        long androidxDatabindingViewDataBindingSafeUnboxContactContactNumber = 0;
        java.lang.Long detailsTotalOrders = null;
        java.lang.String stringValueOfDetailsTotalOrders = null;
        com.callaTra.callaTra.data.contacts.local.ContactRevenue details = this.details;
        java.lang.String concatenatedValueOfIndianPhoneNumber = null;
        java.lang.String concatenatedValueOfContactFname = null;
        java.lang.String concatenatedValueOfDetailsRsDetailsRevenue = null;
        java.lang.String detailsRsDetailsRevenue = null;

        // Mask 0x5 means the contact bit or invalidate-all. With fname "A", lname "B" and
        // contactNumber 9876543210, emailText gets "A B" and addressText gets "+91 9876543210".
        // With a null contact both names stay null and concatenate as "null null", and the number
        // stays 0, giving "+91 0".
        if ((dirtyFlags & 0x5L) != 0) {

                if (contact != null) {
                    // read contact.contactNumber
                    contactContactNumber = contact.getContactNumber();
                    // read contact.fname
                    contactFname = contact.getFname();
                    // read contact.lname
                    contactLname = contact.getLname();
                }

                // safeUnbox is only called with a non-null Long, so the local keeps its default 0
                // when the number is missing.
                if(contactContactNumber != null) {
                    // read ViewDataBinding.safeUnbox(contact.contactNumber)
                    androidxDatabindingViewDataBindingSafeUnboxContactContactNumber = androidx.databinding.ViewDataBinding.safeUnbox(contactContactNumber);
                }
                // read contact.fname + " "
                concatenatedValueOfContactFname = contactFname + " ";
                // read "+91 " + (ViewDataBinding.safeUnbox(contact.contactNumber))
                concatenatedValueOfIndianPhoneNumber = "+91 " + androidxDatabindingViewDataBindingSafeUnboxContactContactNumber;
                // read (contact.fname + " ") + contact.lname
                concatenatedValueOfContactFname = concatenatedValueOfContactFname + contactLname;
        }
        // Mask 0x6 means the details bit or invalidate-all. With totalOrders 12 and revenue 3400,
        // nameText gets "12" and phoneText gets the rs string followed by " 3400". A null revenue
        // leaves its string null, so the suffix becomes " null", and a null totalOrders passes
        // null to nameText.
        if ((dirtyFlags & 0x6L) != 0) {

                if (details != null) {
                    // read details.totalOrders
                    detailsTotalOrders = details.getTotalOrders();
                    // read details.revenue
                    detailsRevenue = details.getRevenue();
                }

                if (detailsTotalOrders != null) {
                    // read (details.totalOrders).toString()
                    stringValueOfDetailsTotalOrders = detailsTotalOrders.toString();
                }
                if (detailsRevenue != null) {
                    // read (details.revenue).toString()
                    stringValueOfDetailsRevenue = detailsRevenue.toString();
                }

            // read @string/rs
            detailsRsDetailsRevenue = phoneText.getResources().getString(R.string.rs);

                // read @string/rs + " "
                concatenatedValueOfDetailsRsDetailsRevenue = detailsRsDetailsRevenue + " ";
                // read (@string/rs + " ") + ((details.revenue).toString())
                concatenatedValueOfDetailsRsDetailsRevenue = concatenatedValueOfDetailsRsDetailsRevenue + (stringValueOfDetailsRevenue);
        }
        // Writes happen only after all values are computed, and each group is guarded by the same
        // mask used to compute it, so views whose inputs did not change keep their text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, concatenatedValueOfContactFname);
            TextViewBindingAdapter.setText(this.addressText, concatenatedValueOfIndianPhoneNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stringValueOfDetailsTotalOrders);
            TextViewBindingAdapter.setText(this.phoneText, concatenatedValueOfDetailsRsDetailsRevenue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): details
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
