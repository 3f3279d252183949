/*
 * Wires the HTTP stack into Koin: a base URL, an OkHttp client, Gson converters and two Retrofit
 * instances that share that URL. The unqualified Retrofit takes the enveloped converter, the
 * coroutine call adapter and the client by type. The "RefreshClient" instance builds its own
 * client instead.
 */
package com.callaTra.callaTra.di

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
	single<CallAdapter.Factory> {
		CoroutineCallAdapterFactory()
	}

	single<Interceptor> {
		StethoInterceptor()
	}

	// The qualifier name is just the lookup key. The value comes from the callatra.base_url system
	// property, with that same string as the fallback.
	single(qualifier = named("https://api.example/")) {
		System.getProperty("callatra.base_url", "https://api.example/")
	}

	// Read twice: once to gate the client's network interceptor and SSL setup, and once for
	// Retrofit's validateEagerly. Changing it affects both.
	single(qualifier = named("useInterceptor")) {
		true
	}

	// Starts from the client that OkHttpClientDefinition builds for this scope and parameters,
	// then adds to a copy of it.
	single {
		OkHttpClientDefinition(this, it).newBuilder()
			.applyIf(get<Boolean>(qualifier = named("useInterceptor"))) {
				this.addNetworkInterceptor(get<Interceptor>())
				this.sslSocketFactory(
					NetworkUtils.getSSLSocketFactory(),
					TrustAllCertificates()
				)
			}.build()
	}

	single {
		GsonBuilder()
			.create()
	}

	single {
		GsonConverterFactory.create(get())
	}

	// Wraps the GsonConverterFactory single, so this Retrofit unwraps the response envelope.
	single<Converter.Factory>(qualifier = named("BaseResponseConverterFactory")) {
		ApiServiceDefinition(this, it)
	}

	single {
		Retrofit.Builder()
			.addConverterFactory(get(qualifier = named("BaseResponseConverterFactory")))
			.addCallAdapterFactory(get())
			.validateEagerly(get<Boolean>(qualifier = named("useInterceptor")))
			.client(get())
			.baseUrl(get<String>(qualifier = named("https://api.example/")))
			.build()
	}

	// Its own client carries only the refresh token (AuthInterceptor), with no Stetho interceptor
	// and no custom SSL.
	single(qualifier = named("RefreshClient")) {
		Retrofit.Builder()
			.client(OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build())
			.addConverterFactory(get<GsonConverterFactory>())
			.baseUrl(get<String>(qualifier = named("https://api.example/")))
			.build()
	}
}
