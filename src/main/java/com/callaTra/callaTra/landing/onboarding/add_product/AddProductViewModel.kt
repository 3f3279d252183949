/*
 * Adds or edits a product by uploading its local images one at a time through the repository,
 * building a request from the returned image URLs and the form fields, and submitting that
 * request. Each step publishes a new AddProductState on state, which the UI reads through
 * getState. The state shows the busy flag first, then progress text, and finally either completion
 * or an error message. If an image upload fails, uploadImage posts the error itself and the whole
 * coroutine stops, so no product request is sent.
 */
package com.callaTra.callaTra.landing.onboarding.add_product

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.item.dto.AddProductRequest
import com.callaTra.callaTra.data.item.dto.EditProductRequest
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductService

class AddProductViewModel(
    dispatcherProvider: DispatcherProvider,
    private val repository: ProductService,
    resolver: ContentResolver
) : BaseViewModel(
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Every step replaces the whole value through setState with a new AddProductState. No field of
     * the existing value is ever changed in place.
     */
    internal val state = MutableLiveData<AddProductState>()
    internal val categories = MutableLiveData<List<String>>(mutableListOf())

    /**
     * Setting an initial value means observers receive a non-null state before any call is made.
     */
    init {
        state.value = AddProductState()
    }

    /**
     * Restores the same empty state as init, which drops any message, error or result left by an
     * earlier run.
     */
    override fun reset() {
        state.value = AddProductState()
    }

    fun addProduct(
        imagePaths: ArrayList<String>,
        productName: String,
        description: String,
        productCategory: String,
        amount: Long,
        sellingPrice: Long?,
        colors: String?,
        sizes: String?,
    ) {

        // This is posted before the coroutine starts, so the UI turns busy at once, before the
        // first upload begins.
        setState(
            state,
            AddProductState(
                true, null, null, false, null, 0
            )
        )

        coroutine {
            val uploadedImages = arrayListOf<String>()
            // Uploads run one after another and each is awaited, so uploadedImages keeps the order
            // of imagePaths. The counter uses indexOf, so duplicate paths show the position of
            // their first occurrence. For example, ["a","b","a"] reports 1/3, 2/3, 1/3.
            imagePaths.forEach { it ->
                setState(
                    state,
                    AddProductState(
                        true, "Uploading Images.. (${imagePaths.indexOf(it) + 1}/${imagePaths.size})", null, false, null, 0
                    )
                )
                // A null result means uploadImage has already posted an error state. Returning
                // from the coroutine skips the remaining images and the request.
                uploadImage(it)?.also {
                    uploadedImages.add(it)
                } ?: return@coroutine
            }

            setState(
                state,
                AddProductState(
                    true, "Adding product..", null, false, null, 0
                )
            )

            val product = AddProductRequest(
                name = productName,
                category = productCategory,
                amount = amount,
                description = description
            )

            product.images = uploadedImages
            // The takeIf and elvis turn a null price into 0. For example, null becomes 0 and 1500
            // stays 1500.
            product.sellingPrice = (sellingPrice.takeIf {
                it != null
            } ?: 0)

            // When colors is null, setColors is never called. An empty string maps to an empty
            // list rather than to a list holding one empty entry. Entries are trimmed, so
            // "red, blue" gives "red" and "blue".
            colors?.also {
                product.colors = (
                    if (it.isNotEmpty()) {
                        it.split(",").map { it.trim() }
                    } else {
                        listOf()
                    }
                )
            }

            // When sizes is null, setSizes is never called. An empty string maps to an empty list,
            // and entries are trimmed of surrounding spaces.
            sizes?.also {
                product.sizes = (
                    if (it.isNotEmpty()) {
                        it.split(",").map { it.trim() }
                    } else {
                        listOf()
                    }
                )
            }

            // This runs only after every image has uploaded. Success clears the busy flag and sets
            // the fourth argument to true. Failure puts the repository's error message in the
            // third argument.
            when (val result = repository.addProduct(product)) {
                is Result.Success -> {
                    setState(
                        state, AddProductState(
                            false, null, null, true, null, 0
                        )
                    )

                }
                is Result.Failure -> {
                    setState(
                        state,
                        AddProductState(
                            false, null, "Error : ${result.error.message}", false, null, 0
                        )
                    )
                }
            }
        }
    }

    fun editProduct(
        productId: String,
        imagePaths: ArrayList<String>,
        productName: String,
        description: String,
        productCategory: String,
        amount: Long,
        sellingPrice: Long?,
        colors: String?,
        sizes: String?,
    ) {

        // This mirrors addProduct: the busy state is posted before any work starts.
        setState(
            state,
            AddProductState(
                true, null, null, false, null, 0
            )
        )

        coroutine {

            // The list mixes kept URLs and newly uploaded ones, in the same order as imagePaths.
            var uploadedImages = arrayListOf<String>()
            imagePaths.forEach { it ->
                setState(
                    state,
                    AddProductState(
                        true, "Uploading Images.. (${imagePaths.indexOf(it) + 1}/${imagePaths.size})", null, false, null, 0
                    )
                )

                // A path that does not start with "/" is treated as an already uploaded image and
                // kept unchanged. An absolute local path such as "/storage/x.jpg" is uploaded
                // instead.
                if (!it.startsWith("/")) {
                    uploadedImages.add(it)
                    return@forEach
                }

                // This behaves as in addProduct: a failed upload has already posted its error, so
                // the edit is abandoned here.
                uploadImage(it)?.also {
                    uploadedImages.add(it)
                } ?: return@coroutine

            }


            setState(
                state,
                AddProductState(
                    true, "Updating product..", null, false, null, 0
                )
            )

            val product = EditProductRequest(
                productId = productId,
                name = productName,
                category = productCategory,
                amount = amount,
                description = description
            )
            product.images = uploadedImages
            // A null price is sent as 0, the same as when adding a product.
            product.sellingPrice = (sellingPrice.takeIf {
                it != null
            } ?: 0)

            // Colors and sizes are parsed as in addProduct. Empty middle entries survive the
            // split, so "a,,b" gives ["a","","b"].
            colors?.also {
                product.colors = (
                    if (it.isNotEmpty()) {
                        it.split(",").map { it.trim() }
                    } else {
                        listOf()
                    }
                )
            }

            sizes?.also {
                product.sizes = (
                    if (it.isNotEmpty()) {
                        it.split(",").map { it.trim() }
                    } else {
                        listOf()
                    }
                )
            }


            // The result is handled the same way as for an add: completion on success, the error
            // message on failure.
            when (val result = repository.editProduct(product)) {
                is Result.Success -> {
                    setState(
                        state, AddProductState(
                            false, null, null, true, null, 0
                        )
                    )

                }
                is Result.Failure -> {
                    setState(
                        state,
                        AddProductState(
                            false, null, "Error : ${result.error.message}", false, null, 0
                        )
                    )
                }
            }
        }
    }

    /**
     * The data from fetchProducts goes into the fifth argument of the state, not into categories.
     * On failure, a fixed retry message is posted.
     */
    fun loadCategories() {
        setState(
            state,
            AddProductState(
                true, null, null, false, null, 0
            )
        )
        coroutine {
            when (val result = repository.fetchProducts()) {
                is Result.Success -> {
                    setState(
                        state,
                        AddProductState(
                            false, null, null, false, result.data, 0
                        )
                    )
                }
                is Result.Failure -> {
                    setState(
                        state,
                        AddProductState(
                            false, null, "Error getting categories, please retry", false, null, 0
                        )
                    )
                }
            }
        }
    }

    /**
     * Exposes categories as read-only LiveData so callers cannot post to it.
     */
    fun getCategories(): LiveData<List<String>> {
        return categories
    }

    fun getState(): LiveData<AddProductState> {
        return state
    }

    /**
     * The file name is the text after the last "/", so "/a/b/photo.jpg" gives "photo.jpg", and the
     * full path is passed as uri. On failure this method posts the error state itself and returns
     * null, so callers only need to stop.
     */
    internal suspend fun uploadImage(
        imagePath: String
    ): String? {
        val fileName = imagePath.split("/").last()
        when (val result = repository.createProduct(
            fileName = fileName,
            uri = imagePath
        )) {
            is Result.Success -> {
                return result.data.imageUrl
            }
            is Result.Failure -> {
                setState(
                    state,
                    AddProductState(
                        false, null, "Error while uploading images, please retry", false, null, 0
                    )
                )
            }
        }
        return null
    }
}
