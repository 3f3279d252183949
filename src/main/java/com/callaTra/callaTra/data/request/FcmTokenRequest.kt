package com.callaTra.callaTra.data.request

import com.google.gson.annotations.SerializedName

/**
 * Request body that Gson serializes with the token under the fcm_token key.
 */
class FcmTokenRequest(@SerializedName("fcm_token") private var fcmToken: String)
