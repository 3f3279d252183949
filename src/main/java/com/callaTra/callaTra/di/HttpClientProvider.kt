package com.callaTra.callaTra.di

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The builder OkHttpClientDefinition starts from.
 */
object HttpClientProvider {
    fun getBuilder(context: Context): OkHttpClient.Builder = OkHttpClient.Builder()
}
