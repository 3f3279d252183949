/*
 * Builds a Retrofit whose base URL depends on arity. Arity 0 uses a fixed literal, and arity 1
 * resolves a String from the scope. The OkHttpClient, the CallAdapter.Factory and the converter
 * named BaseResponseConverterFactory are all resolved from the scope when invoke runs, so they
 * must be registered by then. The two companion instances hold the only accepted arities.
 */
package com.callaTra.callaTra.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitDefinition(val arity: Int) : (Scope, DefinitionParameters) -> Retrofit {

    companion object {
        val DEFAULT_FACTORY = RetrofitDefinition(0)
        val MODULE_FACTORY = RetrofitDefinition(1)
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        return Retrofit.Builder().run {
            // Any arity other than 0 or 1 throws NullPointerException before a base URL is set.
            when (arity) {
                0 -> baseUrl("https://backend.example/")
                // The base URL is looked up with the URL itself as qualifier
                1 -> baseUrl(scope.get<String>(StringQualifier("https://backend.example/")))
                else -> throw NullPointerException()
            }
            client(scope.get<OkHttpClient>())
            addCallAdapterFactory(scope.get<CallAdapter.Factory>())
            addConverterFactory(scope.get<Converter.Factory>(named("BaseResponseConverterFactory")))
            build()
        }
    }
}
