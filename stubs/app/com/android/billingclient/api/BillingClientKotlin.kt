/*
 * Stand-in for the Kotlin extensions of Google Play Billing (com.android.billingclient:billing-ktx),
 * which are not served here: the suspend calls queryPurchasesAsync, queryProductDetails,
 * acknowledgePurchase and the old querySkuDetails, and the result holders they return. The
 * stand-in BillingClient answers at once from memory (see BillingClient.kt for what it answers).
 */
package com.android.billingclient.api

class PurchasesResult internal constructor(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

class ProductDetailsResult internal constructor(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

/** Old (SKU-era) result of querySkuDetails. */
class SkuDetailsResult internal constructor(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?,
)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    purchasesAnswer(params.productType)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    productDetailsAnswer(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledgeAnswer(params)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    skuDetailsAnswer(params)
