/*
 * Base binding for the edit-order-item layout that holds the ProductDetail variable; its
 * constructor takes the four row views but stores none of them and passes only the component, root
 * and field count on.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.order.remote.ProductDetail;

public abstract class EditOrderItemBindingBase extends ViewDataBinding {

    // variables
    protected ProductDetail mProduct;

    protected EditOrderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierEditOrder
        , TextView edtEditOrder
        , ImageView ivDeleteProduct
        , AppCompatSpinner spinnerQty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
