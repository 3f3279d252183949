/*
 * Forwards each click on a view, together with the position fixed at construction, to the
 * callback's onRegisterClick, so one listener instance serves one row.
 */
package com.callaTra.callaTra.landing.clickable;

import android.view.View;

import com.callaTra.callaTra.landing.binding.RegisterBindingImpl;

public final class ItemClickListener implements View.OnClickListener {

    final ClickCallback callback;

    final int position;

    public interface ClickCallback {
    }

    public ItemClickListener(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    /**
     * The callback is cast on every click, so a ClickCallback that is not a RegisterBindingImpl
     * makes this throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((RegisterBindingImpl) this.callback).onRegisterClick(this.position, v);
    }
}
