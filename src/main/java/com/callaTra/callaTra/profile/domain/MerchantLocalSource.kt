package com.callaTra.callaTra.profile.domain

/**
 * The merchant's session on the device.
 */
interface MerchantLocalSource {
    suspend fun clearAll()
}
