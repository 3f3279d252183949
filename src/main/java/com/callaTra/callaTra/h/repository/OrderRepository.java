package com.callaTra.callaTra.h.repository;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.order.remote.OrderFilter;
import com.callaTra.callaTra.data.order.remote.OrderResponse;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Fetch and update calls for OrderResponse records; outcomes arrive wrapped in Result through the
 * continuation.
 */
public interface OrderRepository {
    Object fetchOrders(
          OrderFilter filter,
          Continuation< ? super Result<? extends ArrayList<OrderResponse> >> continuation
);
    Object updateOrder(String collectionName, OrderResponse order, Continuation<? super Result<OrderResponse>> continuation);



}
