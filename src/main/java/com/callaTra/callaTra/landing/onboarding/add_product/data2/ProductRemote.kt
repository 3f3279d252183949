/*
 * Sends product edits, new products and image uploads to the backend through ApiService and
 * returns each outcome as a Result. Every method wraps its work in try/catch, so any Exception
 * thrown while building or executing the request comes back as Result.Failure instead of reaching
 * the caller.
 */
package com.callaTra.callaTra.landing.onboarding.add_product.data2

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.item.dto.AddProductRequest
import com.callaTra.callaTra.data.item.dto.EditProductRequest
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.landing.onboarding.add_product.data.ProductApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProductRemote(private val webService: ApiService) : ProductApi {

    override suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto> {
        return try {
            val file = File(filePath)
            // The file is not read here; OkHttp streams it when the body is written, so a missing
            // or unreadable path surfaces as an exception from uploadProductImage and ends up in
            // Result.Failure.
            val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", fileName, requestBody)
            Result.Success(webService.uploadProductImage(body))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun editProduct(product: EditProductRequest): Result<ProductDetails> {
        return try {
            // productId is passed both as the separate argument and inside the request body
            // itself.
            Result.Success(webService.updateProduct(product.productId, product))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun addProduct(product: AddProductRequest): Result<ProductDetails> {
        return try {
            Result.Success(webService.addProduct(product))
        } catch (e: Exception) {
            Result.Failure(e)
        }

    }


}
