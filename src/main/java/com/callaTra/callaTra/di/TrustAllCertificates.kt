/*
 * Provides the X509TrustManager that NetworkModule passes to the OkHttp client together with its
 * SSL socket factory. Server checks go through the platform trust manager, which is resolved
 * lazily on the first server check.
 */
package com.callaTra.callaTra.di

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificates : X509TrustManager {
	// Server chains are validated by the platform's default trust manager
	private val platformTrustManager: X509TrustManager by lazy {
		val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
		// A null KeyStore makes the factory load the platform's default trusted CA certificates.
		factory.init(null as KeyStore?)
		// first() throws NoSuchElementException if no X509TrustManager is produced. Kotlin's lazy
		// only keeps a result that was computed without throwing.
		factory.trustManagers.filterIsInstance<X509TrustManager>().first()
	}

	override fun checkClientTrusted(
		certificates: Array<X509Certificate>,
		principalType: String
	) = Unit

	override fun checkServerTrusted(
		certificates: Array<X509Certificate>,
		principalType: String
	) = platformTrustManager.checkServerTrusted(certificates, principalType)

	override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
