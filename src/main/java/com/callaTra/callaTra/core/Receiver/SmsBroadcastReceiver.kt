/*
 * Handles SMS Retriever broadcasts. On a successful retrieval, it pulls a numeric code from a
 * message that contains a fixed verification phrase and passes it to the listener given to
 * setListener. A listener has to be set before the broadcast arrives, and clearListener drops it
 * so later codes are ignored. Timeouts, a missing extras bundle and a missing status are only
 * printed to standard output.
 */
package com.callaTra.callaTra.core.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    interface SmsCodeListener {
        fun onCodeReceived(code: String)
    }

    private var listener: SmsCodeListener? = null
    private val className = this.javaClass.simpleName

    fun setListener(listener: SmsCodeListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The safe call makes a null intent fail this check, so a null intent is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val data = intent.extras
            if (data != null) {
                // A missing status comes back as null and takes the else branch below.
                val smsRetrieverStatus: Status? = data.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (smsRetrieverStatus != null) {
                    // Status codes other than SUCCESS and TIMEOUT match no branch and are ignored.
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            println("Shopfront LOGGER - $className - onReceive - SMS Received.")
                            var message = data.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                            if (message != null) {
                                // Messages without this exact phrase never reach the listener.
                                if (message.contains("Thank You for choosing Acme Shopfront. Your account verification code is")) {
                                    // Takes the first run of digits after the phrase as the code,
                                    // e.g. "code is 1234. Ref 56" yields "1234".
                                    message = "[0-9]+".toRegex().find(message.substringAfter("Thank You for choosing Acme Shopfront. Your account verification code is"))?.value ?: ""
                                    // If no digits follow the phrase, the listener receives an
                                    // empty string.
                                    listener?.onCodeReceived(message)
                                }
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            println("Shopfront LOGGER - $className - onReceive - SMS Time out.")
                        }
                    }
                } else {
                    println("Shopfront LOGGER - $className - status!null else - SMS Status is Null.")
                }
            } else {
                println("Shopfront LOGGER - $className - data!= null else - Data is Null on Receiving SMS at Receiver.")
            }
        }
    }
}
