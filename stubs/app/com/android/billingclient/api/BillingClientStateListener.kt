/*
 * Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing),
 * which is not served here. The stand-in BillingClient calls onBillingSetupFinished on the main
 * thread after startConnection; it never drops the connection by itself, so
 * onBillingServiceDisconnected is only there for implementers (and tests) to call.
 */
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
