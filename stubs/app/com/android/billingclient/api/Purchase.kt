/*
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing), which is not
 * served here: one owned product as the stand-in BillingClient reports it (state, token,
 * acknowledged flag). Only the stand-in client makes these; see BillingClient for how a test makes
 * one exist. Purchase.PurchasesResult is the answer of the old BillingClient.queryPurchases(String).
 */
package com.android.billingclient.api

class Purchase internal constructor(
    internal val productId: String,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
) {

    override fun toString(): String =
        "Purchase(productId=$productId, purchaseToken=$purchaseToken, " +
            "purchaseState=$purchaseState, isAcknowledged=$isAcknowledged)"

    object PurchaseState {
        const val PURCHASED = 1
    }

    /** Old (SKU-era) result of BillingClient.queryPurchases(skuType). */
    class PurchasesResult internal constructor(
        val billingResult: BillingResult,
        val purchasesList: List<Purchase>?,
    )
}
