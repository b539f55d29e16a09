/*
 * Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing), which is
 * not served here: a product of the stand-in catalog, with the one-time offer's formatted price.
 */
package com.android.billingclient.api

class ProductDetails internal constructor(
    internal val productId: String,
    internal val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
}
