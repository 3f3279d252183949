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
        // Starts with an empty state so observers have a value before any load or delete.
        productState.k(ProductDetailState())
    }

    val productStateLiveData: LiveData<ProductDetailState> get() = productState

    /**
     * Delete and load both write productState, so a result from either replaces whatever the other
     * last set.
     */
    fun deleteProduct(product: ProductLocal) {
        updateState(productState, ProductDetailState(loading = true))
        launchTask {
            val result = productRepository.deleteRemoteProduct(product)
            when (result) {
                is Result.Success -> {
                    // Success carries no product, only the dismissed flag.
                    updateState(productState, ProductDetailState(dismissed = true))
                }
                is Result.Failure -> {
                    // Unlike the list view model, the whole error is kept rather than just its
                    // message.
                    updateState(productState, ProductDetailState(error = result.error))
                }
            }
        }
    }

    fun loadProduct(productId: String) {
        // The loading state carries no product, so an already loaded product is not kept while it
        // reloads.
        updateState(productState, ProductDetailState(loading = true))
        launchTask {
            when(val result = productRepository.getRemoteProduct(productId)) {
                is Result.Success -> {
                    updateState(productState, ProductDetailState(product = result.data))
                }
                is Result.Failure -> {
                    updateState(productState, ProductDetailState(error = result.error))
                }
            }
        }
    }

}
