/*
 * Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing), which is
 * not served here: a response code (see BillingClient.BillingResponseCode) with a debug message.
 */
package com.android.billingclient.api

class BillingResult private constructor(
    val responseCode: Int,
    val debugMessage: String,
) {

    override fun toString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"

    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK
        private var debugMessage = ""

        fun setResponseCode(responseCode: Int): Builder = apply { this.responseCode = responseCode }

        fun setDebugMessage(debugMessage: String): Builder = apply { this.debugMessage = debugMessage }

        fun build(): BillingResult = BillingResult(responseCode, debugMessage)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
