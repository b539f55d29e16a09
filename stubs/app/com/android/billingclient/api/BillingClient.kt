/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is
 * not served here. It is a plain, local billing service that answers as for a user who has NOT paid:
 *   - startConnection: setup OK (on the main thread); endConnection: not ready any more;
 *   - the catalog is the one in-app product "app_purchase" at the fixed price "$1.99";
 *   - queries of owned purchases answer OK with no purchases;
 *   - launchBillingFlow returns OK and then reports USER_CANCELED with no purchases to the
 *     PurchasesUpdatedListener on the main thread (the flow ends without a purchase).
 * Nothing in the app, no setting, key or switch, can make it report a purchase.
 *
 * Owned purchases live only in the private static field `ownedPurchases` of this class, a
 * MutableMap<String, Boolean> from product id to "acknowledged" that main code never fills. A test
 * that needs the paid path puts an entry there by reflection, and must clear it afterwards:
 *
 *     val field = BillingClient::class.java.getDeclaredField("ownedPurchases")
 *     field.isAccessible = true
 *     @Suppress("UNCHECKED_CAST")
 *     val owned = field.get(null) as MutableMap<String, Boolean>
 *     owned["app_purchase"] = false   // bought, not yet acknowledged (true: already acknowledged)
 *     try { ... } finally { owned.clear() }
 *
 * While an entry exists, queryPurchasesAsync / queryPurchases(INAPP) return it as a Purchase
 * (purchaseState PURCHASED, purchaseToken "stand-in-token-<productId>", isAcknowledged from the
 * map), acknowledgePurchase with that token answers OK and sets the flag to true, and
 * launchBillingFlow for that product returns OK and then reports ITEM_ALREADY_OWNED with the owned
 * purchase to the PurchasesUpdatedListener.
 *
 * Only the members the app calls are here; the suspend query/acknowledge calls are the extension
 * functions in BillingClientKotlin.kt, which use the internal answers below.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    @Volatile
    private var connected = false

    val isReady: Boolean
        get() = connected

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        onMainThread { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /**
     * Returns OK when the (stand-in) purchase screen was "shown"; its outcome then goes to the
     * PurchasesUpdatedListener on the main thread: USER_CANCELED with no purchases, or
     * ITEM_ALREADY_OWNED with the owned purchase when the product is owned.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not ready")
        val productId = params.productId
            ?: return result(BillingResponseCode.DEVELOPER_ERROR, "No product to buy")
        if (catalog.none { it.id == productId }) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product $productId")
        }
        val owned = ownedPurchasesOf(ProductType.INAPP).filter { it.productId == productId }
        onMainThread {
            if (owned.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.ITEM_ALREADY_OWNED),
                    owned.toMutableList(),
                )
            }
        }
        return result(BillingResponseCode.OK)
    }

    /** Old (SKU-era) synchronous query of the owned purchases of one type. */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        val answer = purchasesAnswer(skuType)
        return Purchase.PurchasesResult(answer.billingResult, answer.purchasesList)
    }

    internal fun purchasesAnswer(productType: String): PurchasesResult = when {
        !connected -> PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        productType != ProductType.INAPP && productType != ProductType.SUBS ->
            PurchasesResult(result(BillingResponseCode.DEVELOPER_ERROR, "Unknown product type $productType"), emptyList())
        else -> PurchasesResult(result(BillingResponseCode.OK), ownedPurchasesOf(productType))
    }

    internal fun productDetailsAnswer(params: QueryProductDetailsParams): ProductDetailsResult {
        if (!connected) return ProductDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val details = params.productList.mapNotNull { wanted ->
            catalog.find { it.id == wanted.productId && it.type == wanted.productType }?.let {
                ProductDetails(it.id, it.type, ProductDetails.OneTimePurchaseOfferDetails(it.formattedPrice))
            }
        }
        return ProductDetailsResult(result(BillingResponseCode.OK), details)
    }

    internal fun skuDetailsAnswer(params: SkuDetailsParams): SkuDetailsResult {
        if (!connected) return SkuDetailsResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null)
        val details = params.skusList.mapNotNull { sku ->
            catalog.find { it.id == sku && it.type == params.skuType }?.let {
                SkuDetails(it.id, it.type, it.formattedPrice)
            }
        }
        return SkuDetailsResult(result(BillingResponseCode.OK), details)
    }

    internal fun acknowledgeAnswer(params: AcknowledgePurchaseParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val productId = ownedPurchases.keys.find { tokenOf(it) == params.purchaseToken }
            ?: return result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
        ownedPurchases[productId] = true
        return result(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchasesEnabled = false

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = apply { pendingPurchasesEnabled = true }

        fun build(): BillingClient {
            val listener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            require(pendingPurchasesEnabled) { "Support for pending purchases must be enabled." }
            return BillingClient(listener)
        }
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    /** Old (SKU-era) names of the product types. */
    object SkuType {
        const val INAPP = "inapp"
    }

    private class CatalogItem(val id: String, val type: String, val formattedPrice: String)

    companion object {
        private const val PRICE = "$1.99"

        private val catalog = listOf(CatalogItem("app_purchase", ProductType.INAPP, PRICE))

        /** Product id -> acknowledged. Only tests fill it, by reflection (see the top comment). */
        private val ownedPurchases: MutableMap<String, Boolean> = ConcurrentHashMap()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        private fun tokenOf(productId: String) = "stand-in-token-$productId"

        /** All owned products are one-time (in-app) products. */
        private fun ownedPurchasesOf(productType: String): List<Purchase> =
            if (productType != ProductType.INAPP) {
                emptyList()
            } else {
                ownedPurchases.entries.sortedBy { it.key }.map { (productId, acknowledged) ->
                    Purchase(productId, tokenOf(productId), Purchase.PurchaseState.PURCHASED, acknowledged)
                }
            }

        private fun result(responseCode: Int, debugMessage: String = ""): BillingResult =
            BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()

        private fun onMainThread(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }
}
