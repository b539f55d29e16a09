/*
 * Stand-in for Google Play Billing's old SkuDetails (com.android.billingclient:billing), which is
 * not served here: a product of the stand-in catalog as the SKU-era API gave it, with its price.
 */
package com.android.billingclient.api

class SkuDetails internal constructor(
    internal val sku: String,
    internal val type: String,
    val price: String,
)
