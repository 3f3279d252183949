package com.callaTra.callaTra.data.response

import com.google.gson.annotations.SerializedName

class TimerMessage {
    @SerializedName("message")
    private var message: String = ""

    /**
     * Gson keeps the field initializer when timer is absent, so this reads 0.
     */
    @SerializedName("timer")
    var timer: Long = 0
}
