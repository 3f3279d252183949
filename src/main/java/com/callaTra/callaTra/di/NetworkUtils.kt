package com.callaTra.callaTra.di

import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * The TLS socket factory that NetworkModule pairs with TrustAllCertificates.
 */
object NetworkUtils {
    fun getSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(TrustAllCertificates()), SecureRandom())
        return sslContext.socketFactory
    }
}

/**
 * Runs the block on the receiver only when the condition holds.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T = if (condition) apply(block) else this
