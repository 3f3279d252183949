/*
 * A failure callback that does nothing; its shared instance is setImage's default.
 */
package com.callaTra.callaTra.image

internal class FailureCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = FailureCallback()
    }
}
