/*
 * Builds the OkHttpClient from the builder HttpClientProvider returns for the Android context. It
 * sets 65-second connect, read and write timeouts and adds the header interceptor and then a
 * logging interceptor. It also installs a TokenAuthenticator that shares this scope, so it handles
 * authentication challenges.
 */
package com.callaTra.callaTra.di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

/**
 * Define OkHttpClient for the DI Container
 */

object OkHttpClientDefinition : (Scope, DefinitionParameters) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        val okhttpClientBuilder =
            HttpClientProvider.getBuilder(scope.androidContext())
        okhttpClientBuilder.connectTimeout(65, TimeUnit.SECONDS)
        okhttpClientBuilder.readTimeout(65, TimeUnit.SECONDS)
        okhttpClientBuilder.writeTimeout(65, TimeUnit.SECONDS)
        // Added before the logger, so the logger would see the headers this interceptor adds.
        okhttpClientBuilder.addInterceptor(AuthInterceptor())
        val logInterceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor logs nothing.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        okhttpClientBuilder.addInterceptor(logInterceptor)
        okhttpClientBuilder.authenticator(TokenAuthenticator(scope))
        return okhttpClientBuilder.build()
    }

}
