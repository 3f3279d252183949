package com.callaTra.callaTra.landing.items.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.LoginResponse;
import com.callaTra.callaTra.data.response.TimerMessage;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending remote item calls; each resolves to a Result or returns the coroutine suspension
 * marker.
 */
public interface ItemRemoteSource {
    Object fetchItems(final Continuation<? super Result<? extends List<ProductDetails>>> continuation);

    /**
     * The payload type is left open as Object, so callers must cast it themselves.
     */
    Object fetchItem(final String id, final Continuation<? super Result<? extends Object>> continuation);

    Object createItem(final String name, final String description, final Continuation<? super Result<LoginResponse>> continuation);

    Object deleteItem(final String id, final Continuation<? super Result<TimerMessage>> continuation);

    Object fetchItemDetail(final String id, final Continuation<? super Result<TimerMessage>> continuation);
}
