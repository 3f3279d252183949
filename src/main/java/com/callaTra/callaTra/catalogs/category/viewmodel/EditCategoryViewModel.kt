package com.callaTra.callaTra.catalogs.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.catalogs.category.source.CategoryDataSource
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.coroutines.DispatcherProvider

class EditCategoryViewModel(
    dispatcher: DispatcherProvider,
    private val categoryRepository: CategoryDataSource,
    private val productRepository: ProductRemoteRepository
) : BaseViewModel(dispatcher) {

    internal val state = MutableLiveData<EditCategoryState>()

    fun getState(): LiveData<EditCategoryState> {
        return state
    }

    /**
     * The rename is offered for confirmation only when no category with the new name is found; a
     * failure or a result with a null name both count as absent.
     */
    fun updateCategoryIfNotExists(oldCategoryName: String, newCategoryName: String) {
        updateValue(state, EditCategoryState(true, null, null, false, false, 0))
        launch {
            when (val result = categoryRepository.getCategory(newCategoryName)) {
                is Result.Success -> {
                    // A non-null name means the target category already exists, so no products are
                    // touched and loading ends with an error message.
                    when (result.data.name) {
                        null -> updateValue(state, EditCategoryState(false, null, null, true, false, 0))
                        else -> updateValue(state, EditCategoryState(false, "Category $newCategoryName already exists", null, false, false, 0))
                    }
                }
                is Result.Failure -> updateValue(state, EditCategoryState(false, null, null, true, false, 0))
            }
        }
    }

    /**
     * Success sets visible; failure passes the error message into the state.
     */
    fun updateProducts(oldCategoryName: String, newCategoryName: String) {
        updateValue(state, EditCategoryState(true, null, null, false, false, 0))
        launch {
            when (val result = productRepository.updateRemoteProduct(oldCategoryName, newCategoryName)) {
                is Result.Success -> updateValue(state, EditCategoryState(false, null, null, false, true, 0))
                is Result.Failure -> updateValue(state, EditCategoryState(false, result.error.message, null, false, false, 0))
            }
        }
    }
}
