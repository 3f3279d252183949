package com.callaTra.callaTra.di

import com.callaTra.callaTra.api.BaseResponseConverterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceDefinition : (Scope, DefinitionParameters) -> BaseResponseConverterFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseResponseConverterFactory {
        // Wraps the unqualified GsonConverterFactory from the scope. Each call creates a new
        // wrapper.
        return BaseResponseConverterFactory(
            scope.get<GsonConverterFactory>(
                GsonConverterFactory::class,
                null,
                null
            )
        )
    }


}
