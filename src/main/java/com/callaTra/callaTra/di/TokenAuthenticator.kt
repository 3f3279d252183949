package com.callaTra.callaTra.di

import android.content.SharedPreferences
import com.callaTra.callaTra.api.AuthApi
import com.callaTra.callaTra.binding.setPreference
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class TokenAuthenticator(private val scope: Scope) : Authenticator {

    /**
     * OkHttp calls this after an authentication challenge. It refreshes synchronously through the
     * RefreshClient Retrofit and returns a retry request, or null when the refresh yields no token.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val sharedPreferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val authApi = scope.get<Retrofit>(qualifier = named("RefreshClient"))
            .create(AuthApi::class.java)
        val newToken = authApi.refreshToken().execute().body() ?: return null
        // Stores the result under auth_info, which AuthInterceptor reads for later requests.
        sharedPreferences.setPreference("auth_info", newToken)
        val authToken = newToken.authToken?.let { "Bearer $it" } ?: ""
        return response.request.newBuilder()
            .header("Authorization", authToken)
            .build()
    }
}
