/*
 * Exception that carries a message and a status string, both empty by default; msg becomes its
 * message.
 */
package com.callaTra.callaTra.core.exceptions

data class ApiException(

    val msg: String = "",
    val status: String = ""

) : Exception(msg)
