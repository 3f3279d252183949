/*
 * Builds a ResponseConverterFactory that wraps the GsonConverterFactory resolved from the scope
 * with no qualifier and no parameters, so that factory must already be registered.
 */
package com.callaTra.callaTra.di

import com.callaTra.callaTra.api.ResponseConverterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceDefinition : (Scope, DefinitionParameters) -> ResponseConverterFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResponseConverterFactory {
        return ResponseConverterFactory(
            scope.get<GsonConverterFactory>(
                GsonConverterFactory::class,
                null,
                null
            )
        )
    }


}
