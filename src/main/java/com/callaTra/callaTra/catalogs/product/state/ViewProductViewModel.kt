/*
 * Backs a single-product screen through one ProductDetailState LiveData. loadProduct fetches a
 * product by id, and deleteProduct passes a product to the repository. Each call first sets a
 * loading state, then, inside launchTask, sets either the result or the failure's error. The
 * fourth flag is true only in the state set after a successful deleteProduct.
 */
package com.callaTra.callaTra.catalogs.product.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.product.ProductLocal

class ViewProductViewModel(
        dispatcher: DispatcherProvider,
        private val productRepository: ProductRemoteRepository
): BaseViewModel(dispatcher) {

    private val productState = MutableLiveData<ProductDetailState>()

    init {
        // Gives observers a default state before either call runs.
        productState.setValue(ProductDetailState())
    }

    val productStateLiveData: LiveData<ProductDetailState> get() = productState

    fun deleteProduct(product: ProductLocal) {
        // Loading resets the fourth flag to false, so a screen watching it reacts only to the
        // success state that follows.
        updateState(productState, ProductDetailState(true, null, null, false, 0))
        launchTask {
            val result = productRepository.saveRemoteProduct(product)
            when (result) {
                is Result.Success -> {
                    updateState(productState, ProductDetailState(false, null, null, true, 0))
                }
                is Result.Failure -> {
                    // Unlike the list view model, this keeps the whole error object rather than
                    // only its message.
                    updateState(productState, ProductDetailState(false, result.error, null, false, 0))
                }
            }
        }
    }

    fun loadProduct(productId: String) {
        updateState(productState, ProductDetailState(true, null, null, false, 0))
        launchTask {
            when(val result = productRepository.getRemoteProduct(productId)) {
                is Result.Success -> {
                    // The fetched product goes in the third slot, and the fourth flag stays false
                    // for loads.
                    updateState(productState, ProductDetailState(false, null, result.data, false, 0))
                }
                is Result.Failure -> {
                    updateState(productState, ProductDetailState(false, result.error, null, false, 0))
                }
            }
        }
    }

}
