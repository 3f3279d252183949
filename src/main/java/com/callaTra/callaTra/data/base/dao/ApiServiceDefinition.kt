/*
 * Supplies a Koin definition that takes the Retrofit instance from the scope and has it create the
 * ApiService implementation.
 */
package com.callaTra.callaTra.data.base.dao

import com.callaTra.callaTra.data.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val ApiServiceDefinition = { scope: Scope, _: DefinitionParameters ->
    val mRetrofit = scope.get<Retrofit>()
    mRetrofit.create(ApiService::class.java)

}
