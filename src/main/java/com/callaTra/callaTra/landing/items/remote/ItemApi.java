package com.callaTra.callaTra.landing.items.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.LoginResponse;
import com.callaTra.callaTra.data.response.TimerMessage;
import com.callaTra.callaTra.data.item.dto.ProductDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending item endpoints matching ItemRemoteSource, except refreshItems, which takes no id and
 * resolves to an untyped Result.
 */
public interface ItemApi {
    Object fetchItems(final Continuation<? super Result<? extends List<ProductDetails>>> continuation);

    Object refreshItems(final Continuation<? super Result<? extends Object>> continuation);

    Object createItem(final String name, final String description, final Continuation<? super Result<LoginResponse>> continuation);

    Object deleteItem(final String id, final Continuation<? super Result<TimerMessage>> continuation);

    Object fetchItemDetail(final String id, final Continuation<? super Result<TimerMessage>> continuation);
}
