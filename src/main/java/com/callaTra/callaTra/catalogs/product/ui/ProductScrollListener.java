/*
 * Scroll listener that hides the fragment's fab_text view when the content scrolls down and shows
 * it for any other scroll change. The view is looked up from the fragment on each event and
 * skipped if the lookup returns null.
 */
package com.callaTra.callaTra.catalogs.product.ui;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.callaTra.callaTra.R;

final class ProductScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ProductFragment fragment;

    ProductScrollListener(ProductFragment $fragment) {
        this.fragment = $fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A larger scrollY than before means a downward scroll; 8 is View.GONE.
        if (scrollY > oldScrollY) {
            TextView topBar = (TextView) this.fragment.getViewById(R.id.fab_text);
            if (topBar != null) {
                topBar.setVisibility(8);
            }
        } else if (scrollX == scrollY) {
            TextView topBar2 = (TextView) this.fragment.getViewById(R.id.fab_text);
            if (topBar2 != null) {
                topBar2.setVisibility(0);
            }
        } else {
            TextView topBar3 = (TextView) this.fragment.getViewById(R.id.fab_text);
            if (topBar3 != null) {
                topBar3.setVisibility(0);
            }
        }
    }
}
