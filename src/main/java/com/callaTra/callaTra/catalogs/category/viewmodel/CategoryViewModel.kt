/*
 * Loads the category list into a LiveData of CategoryListState. loadCategories queries the
 * category data source in a coroutine. It then swaps in a new state that carries either the
 * categories or the error message.
 */
package com.callaTra.callaTra.catalogs.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.catalogs.category.source.CategoryDataSource
import com.callaTra.callaTra.coroutines.DispatcherProvider

class CategoryViewModel(
    dispatcher: DispatcherProvider,
    private val categoryRepository: CategoryDataSource
) : BaseViewModel(dispatcher) {

    private val _state = MutableLiveData<CategoryListState>()
    val state: LiveData<CategoryListState> get() = _state

    init {
        _state.value = CategoryListState()
    }

    fun loadCategories() {
        // No busy state is published before the request. The previous state stays visible until
        // the response arrives.
        launchInScope {
            val response = categoryRepository.getCategories()

            if (response is Result.Success) {
                // toList turns the returned data into a List for the state.
                _state.updateState(CategoryListState(false, null, null, null, response.data.toList(), 0))
            } else if (response is Result.Failure) {
                // Only the error's message is kept, not the error itself.
                _state.updateState(CategoryListState(false, response.error.message, null, null, null, 0))
            }
        }
    }
}
