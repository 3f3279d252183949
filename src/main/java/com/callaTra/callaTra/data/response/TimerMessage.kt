package com.callaTra.callaTra.data.response

import com.google.gson.annotations.SerializedName

class TimerMessage {
    @SerializedName("message")
    private var message: String = ""

    @SerializedName("timer")
    private var timer: Long = 0

    /**
     * Gson keeps the field initializer when timer is absent, so this returns 0.
     */
    fun getTimer(): Long {
        return timer
    }
}
