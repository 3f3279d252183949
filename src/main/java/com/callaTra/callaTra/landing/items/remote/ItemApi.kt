/*
 * Declares five suspending calls, each wrapped in a Result: fetchItems yields ProductDetails,
 * createItem a LoginResponse, and deleteItem and fetchItemDetail a TimerMessage.
 */
package com.callaTra.callaTra.landing.items.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.LoginResponse;
import com.callaTra.callaTra.data.response.TimerMessage;
import com.callaTra.callaTra.data.item.dto.ProductDetails;


public interface ItemApi {
    suspend fun fetchItems(): Result<List<ProductDetails>>

    suspend fun refreshItems(): Result<Any>

    suspend fun createItem(name: String, description: String): Result<LoginResponse>

    suspend fun deleteItem(id: String): Result<TimerMessage>

    suspend fun fetchItemDetail(id: String): Result<TimerMessage>
}
