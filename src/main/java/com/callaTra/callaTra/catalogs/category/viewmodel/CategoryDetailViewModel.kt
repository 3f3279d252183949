/*
 * Drives a category detail screen through one LiveData of CategoryScreenState. Each operation
 * first publishes a state whose first flag is true, then runs repository calls in a coroutine
 * through launchInScope, and then replaces the whole state with the outcome. getCategory chains
 * two lookups: the category from the category data source, then its products from the product
 * remote repository. deleteCategory calls deleteRemoteProduct with the selection's name.
 */
package com.callaTra.callaTra.catalogs.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.catalogs.category.source.CategoryDataSource
import com.callaTra.callaTra.catalogs.product.repository.ProductRemoteRepository
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.menu.model.Selection

class CategoryDetailViewModel(
    dispatcher: DispatcherProvider,
    private val productRepository: ProductRemoteRepository,
    private val categoryRepository: CategoryDataSource
) : BaseViewModel(dispatcher) {

    /**
     * Only this class writes the state. Observers get the read-only view below.
     */
    private val _state = MutableLiveData<CategoryScreenState>()
    val state: LiveData<CategoryScreenState> get() = _state

    init {
        // Set synchronously in init, so the first observer receives a default state at once.
        _state.value = CategoryScreenState()
    }

    fun deleteCategory(category: Selection) {
        _state.updateState(CategoryScreenState(true, null, null, null, false, 0))

        launchInScope {
            // If the selection has no name, the coroutine returns early. The state then stays at
            // the busy value set above, and no success or failure is published.
            val response = productRepository.deleteRemoteProduct(category.name ?: return@launchInScope)

            if (response is Result.Success) {
                _state.updateState(CategoryScreenState(false, null, null, null, true, 0))
            } else if (response is Result.Failure) {
                _state.updateState(CategoryScreenState(false, response.error, null, null, false, 0))
            }
        }
    }

    fun getCategory(categoryName: String) {
        _state.updateState(CategoryScreenState(true, null, null, null, false, 0))

        launchInScope {
            val category = categoryRepository.getCategory(categoryName);

            if (category is Result.Failure) {
                _state.updateState(CategoryScreenState(false, category.error, null, null, false, 0))
            } else if (category is Result.Success) {
                // The category is shown while the first flag stays true, because its products are
                // still being fetched.
                _state.updateState(CategoryScreenState(true, null, category.data, null, false, 0))

                // A null category name skips the product fetch. The state then keeps the category
                // with the first flag still true.
                category.data.name?.let {
                    val response = productRepository.fetchRemoteProductsByCategory(it)

                    if (response is Result.Success) {
                        _state.updateState(CategoryScreenState(false, null, category.data, response.data, false, 0))
                    } else if (response is Result.Failure) {
                        // A product failure drops the category that was already published and
                        // leaves only the error.
                        _state.updateState(CategoryScreenState(false, response.error, null, null, false, 0))
                    }
                }
            }
        }
    }
}
