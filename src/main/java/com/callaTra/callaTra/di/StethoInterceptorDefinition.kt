/*
 * Returns a new StethoInterceptor on each call, which reports the traffic of any OkHttp client it
 * is added to.
 */
package com.callaTra.callaTra.di

import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Define Stetho interceptor
 */
object StethoInterceptorDefinition : (Scope, DefinitionParameters) -> Interceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Interceptor {
        return StethoInterceptor()
    }

}
