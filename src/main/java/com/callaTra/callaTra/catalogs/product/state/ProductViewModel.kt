/*
 * Exposes the product list to observers as read-only LiveData and fills it from the repository's
 * remote fetch. loadProducts first sets a loading state, then, inside launchTask, replaces it with
 * either the fetched data or the failure's message.
 */
package com.callaTra.callaTra.catalogs.product.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider

class ProductViewModel(
        dispatcher: DispatcherProvider,
        private val productRepository: ProductRemoteRepository
): BaseViewModel(dispatcher) {

    private val products = MutableLiveData<ProductListState>()

    init {
        // Seeds a default state so observers receive a value before any load runs.
        products.setValue(ProductListState())
    }

    val productsLiveData: LiveData<ProductListState> get() = products

    fun loadProducts() {
        // Data and error are cleared while loading, so a stale list or error never appears
        // alongside the loading flag.
        updateState(products, ProductListState(true, null, null, 0))
        launchTask {
            when(val result = productRepository.fetchRemoteProducts()) {
                is Result.Success -> {
                    updateState(products, ProductListState(false, null, result.data, 0))
                }
                is Result.Failure -> {
                    updateState(products, ProductListState(false, result.error.message, null, 0))
                }
            }
        }
    }
}
