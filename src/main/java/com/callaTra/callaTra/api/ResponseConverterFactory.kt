/*
 * Parses each response body as an ApiResponse envelope around the type a call declares, and
 * returns only the envelope's data. Request bodies go straight to Gson. responseBodyConverter
 * wraps the declared type in ParameterizedTypeImpl and asks Gson for a converter of that envelope.
 * ApiResponseConverter then runs it, throws ApiException unless the status is success, and unwraps
 * the data.
 */
package com.callaTra.callaTra.api

import com.callaTra.callaTra.core.exceptions.ApiException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ResponseConverterFactory(private val gsonConverterFactory: GsonConverterFactory) :
    Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any>? {

        // For a declared type User, this type reads as ApiResponse<User>, so Gson parses the whole
        // envelope.
        val responseType = ParameterizedTypeImpl(
            type
        )
        // The cast holds because Gson was asked for a converter of ApiResponse; generics are
        // erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val delegateConverter: Converter<ResponseBody, ApiResponse<Any>> =
            gsonConverterFactory.responseBodyConverter(
                responseType,
                annotations,
                retrofit
            ) as Converter<ResponseBody, ApiResponse<Any>>

        return ApiResponseConverter(delegateConverter, type)

    }

    class ApiResponseConverter<T>(private val converter: Converter<ResponseBody, ApiResponse<T>>, private val type: Type) : Converter<ResponseBody, Any> {
        override fun convert(value: ResponseBody): Any {
            val baseResponse = converter.convert(value)
                ?: throw IOException("Error converting ResponseBody to BaseResponse<T>: response is null")
            // Compared ignoring case, so "SUCCESS" passes, while a null status fails.
            if (!baseResponse.resultStatus.equals("success", true)) {
                // The message falls back from resultMessage to message to fixed text, and a null
                // status is reported as "failure".
                throw ApiException(baseResponse.resultMessage ?: baseResponse.message ?: "Unexpected error occurred", baseResponse.resultStatus ?: "failure")
            }
            // Null data becomes a bare Any instance for calls declared to return Any, which are
            // typed non-null; for any other type it is passed on as null.
            return baseResponse.data ?: if (type == Any::class.java) Any() else nullBody()
        }

        /**
         * Returns null typed as R so the elvis expression type-checks; the unchecked cast of null
         * cannot fail.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <R> nullBody(): R = null as R
    }

    /**
     * Describes ApiResponse<type>: one type argument and no owner type.
     */
    class ParameterizedTypeImpl(private val type: Type) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(type)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return ApiResponse::class.java
        }
    }
}
