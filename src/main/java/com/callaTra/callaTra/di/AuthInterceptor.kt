/*
 * OkHttp interceptor that adds language, content type, authorization and app version headers to
 * each outgoing request. It reads the stored auth_info JSON from SharedPreferences through the
 * global Koin container on every call, so token changes apply to the next request. Requests whose
 * path contains refresh_token send the refresh token, and all others send the access token.
 */
package com.callaTra.callaTra.di

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.callaTra.callaTra.app.BaseApplication
import com.callaTra.callaTra.common.auth.AuthorizationInfo
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val sharedPreferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        // Starts with all fields null, so a missing preference gives an empty access token rather
        // than a failure.
        var authInfo: AuthorizationInfo? = AuthorizationInfo(null, null, null)
        val authInfoJson = sharedPreferences.getString("auth_info", null)
        if (authInfoJson != null) {
            authInfo = Gson().fromJson(authInfoJson, AuthorizationInfo::class.java)
        }
        // For example, token abc becomes Bearer abc, and a null token becomes an empty string.
        val authToken: String = authInfo?.authToken?.let { "Bearer ${it}" } ?: ""
        val refreshToken: String = if (original.url.encodedPath.contains("refresh_token")) {
            "Bearer ${authInfo?.refreshToken}"
        } else {
            authToken
        }
        val originalHttpUrl = original.url
        val url = originalHttpUrl.newBuilder().build()
        val requestBuilder = original.newBuilder().apply {
            addHeader("DeAsraLanguage", "en")
            addHeader("Content-Type", "application/json")
            // addHeader appends, so a request that already has these headers ends up with two
            // values for each.
            addHeader("Authorization", refreshToken)
        }

        // Add the app's version code as a header
        var versionCode: Long = 0
        val context = BaseApplication.instance
        val pm = context.packageManager
        var pInfo: PackageInfo? = null
        try {
            pInfo = pm.getPackageInfo(context.packageName, 0)
            // Android P and later expose the long version code, while earlier releases only
            // provide the int field, widened here.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo!!.longVersionCode
            } else {
                pInfo!!.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package lookup fails, versionCode is still 0, so the request goes out with
            // version 0.
            return chain.proceed(
                requestBuilder
                .addHeader("version", "$versionCode")
                .url(url)
                .build()
            )
        }
        return chain.proceed(
            requestBuilder
                .addHeader("version", "$versionCode")
                .url(url)
                .build()
        )
    }
}
