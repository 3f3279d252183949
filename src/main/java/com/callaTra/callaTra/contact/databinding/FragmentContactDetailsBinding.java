/*
 * Abstract binding for the contact details screen. It holds the name, phone, email and address
 * text views, plus the ContactsDb and ContactRevenue values a subclass binds. The constructor
 * receives the screen's buttons, cards, guidelines, images and order text views but keeps only
 * those four text views. Subclasses must implement setContact and setDetails. The getters return
 * the protected fields, which stay null until a subclass assigns them.
 */
package com.callaTra.callaTra.contact.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.contacts.local.ContactRevenue;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;

public abstract class FragmentContactDetailsBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView addressText;
    protected ContactsDb contact;
    /**
     * Second bound value next to the contact; it stays null until a subclass assigns it.
     */
    protected ContactRevenue details;

    protected FragmentContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btnPrimary, AppCompatButton btnSecondary, ConstraintLayout clButtonArea
            , ConstraintLayout clDetailsRoot, CardView cvPrimary, CardView cvSecondary, Guideline gEnd
            , Guideline gMiddle, Guideline gStart, ImageButton ibPrimary, ImageView ivPrimary
            , ImageButton ibSecondary, ImageView ivSecondary, ImageView ivCompanyLogo, TextView nameText
            , TextView phoneText, TextView tvOrderNumber, TextView tvOrderDate, TextView tvTotal
            , TextView emailText, TextView addressText, TextView tvDeliveryDate, TextView tvPaid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
    }

    /**
     * Declared only here, so how a new contact reaches the views depends entirely on the subclass.
     */
    public abstract void setContact(ContactsDb Contact);

    public abstract void setDetails(ContactRevenue Details);

    public ContactsDb getContact() {
        return contact;
    }

    public ContactRevenue getDetails() {
        return details;
    }
}
