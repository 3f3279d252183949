/*
 * Callback taking an active flag, an int index and an OrderResponse.
 */
package com.callaTra.callaTra.h.listener;

import com.callaTra.callaTra.data.order.remote.OrderResponse;

public interface OnOrderSelectedListener {
     void onOrderSelected(boolean active, int index, OrderResponse model);


}
