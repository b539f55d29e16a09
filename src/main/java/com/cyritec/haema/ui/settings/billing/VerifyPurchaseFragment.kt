package com.cyritec.haema.ui.settings.billing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * invisible fragment that verifies the in-app purchase status.
 *
 * this fragment handle following tasks:
 * 1. start iap connection
 * 2. query purchase status
 * 3. acknowledge purchase if it haven't been confirm
 * 4. call viewModel to set purchase status
 */
class VerifyPurchaseFragment : Fragment(), BillingClientStateListener,
    PurchasesUpdatedListener {

    private val viewModel: VerifyPurchaseViewModel by viewModel()
    private lateinit var client: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init client
        client = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        client.startConnection(this) // start connection

        setupObserver()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        lifecycleScope.launchWhenResumed {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // failed to connect
                if (client.isReady) {
                    client.endConnection()
                }
                dismissSilently()
                return@launchWhenResumed
            }

            // fetch our one and only in-app purchase, if it exists and been paid,
            // let viewModel handle it
            val result = withContext(Dispatchers.IO) {
                queryPurchases(client, BillingClient.ProductType.INAPP)
            }
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // failed to query purchase
                if (client.isReady) {
                    client.endConnection()
                }
                dismissSilently()
                return@launchWhenResumed
            }

            if (result.purchasesList.isEmpty()) {
                // no purchase, try to cache price of product
                // best effort, skip if error
                val productDetailsResult = withContext(Dispatchers.IO) {
                    queryProductDetails(client)
                }
                if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    productDetailsResult.productDetailsList?.firstOrNull()?.oneTimePurchaseOfferDetails?.formattedPrice?.run {
                        viewModel.cacheLocalizedPrice(this)
                    }
                }
                viewModel.setPurchased(false)
                return@launchWhenResumed
            }

            // try best to make sure payment is acknowledged, and ultimately set purchase status
            val acknowledged = result.purchasesList
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .any {
                    acknowledgePurchase(
                        client,
                        it
                    )
                }
            if (acknowledged) {
                viewModel.setPurchased(true) // mark purchase status
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        if (client.isReady) {
            client.endConnection()
        }

        dismissSilently()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // let's do nothing here
    }

    /**
     * Query purchases of the given product type
     *
     * @param productType, a [BillingClient.ProductType] of the purchases to query
     * @return purchase state [PurchasesResult], suspends till loaded
     */
    private suspend fun queryPurchases(
        billingClient: BillingClient,
        productType: String
    ): PurchasesResult {
        require(productType == BillingClient.ProductType.INAPP || productType == BillingClient.ProductType.SUBS)
        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        return billingClient.queryPurchasesAsync(queryParams)
    }

    /**
     * Send acknowledge request based on user purchase status
     *
     * @param purchase, which contains user purchase information
     */
    private suspend fun acknowledgePurchase(
        client: BillingClient,
        purchase: Purchase
    ): Boolean {
        require(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
        if (purchase.isAcknowledged) {
            // has been confirmed, naturally
            return true
        }

        // try to acknowledge the purchase through IAP server API
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val billingResult = withContext(Dispatchers.IO) {
            @Suppress("BlockingMethodInNonBlockingContext")
            client.acknowledgePurchase(acknowledgeParams)
        }

        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // item already owned, try to re-acquire purchase
            val result = withContext(Dispatchers.IO) {
                queryPurchases(client, BillingClient.ProductType.INAPP)
            }

            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK || result.purchasesList.isEmpty()) {
                // couldn't recover purchase
                return false
            }

            // successfully re-acquired purchase
            return result.purchasesList.any { acknowledgePurchase(client, it) }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            return true
        }

        return false
    }

    /**
     * Query product details from google play
     *
     * @param productList user product against the BillingClient queryProductDetails
     * @return [ProductDetailsResult], suspends till loaded
     */
    private suspend fun queryProductDetails(
        client: BillingClient,
        productList: List<QueryProductDetailsParams.Product> = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("app_purchase")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
    ): ProductDetailsResult {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        return client.queryProductDetails(queryProductDetailsParams)
    }

    /**
     * setup observers
     */
    private fun setupObserver() {
        viewModel.updatePurchaseStateResult.observe(this) {
            it.successOrNull()?.run {
                lifecycleScope.launchWhenResumed {
                    if (client.isReady) {
                        client.endConnection()
                    }

                    dismissSilently()
                }
            }
        }
    }

    /**
     * remove ourself, don't complain if cannot find managers
     */
    private fun dismissSilently() {
        activity?.run {
            supportFragmentManager?.run {
                beginTransaction().run {
                    remove(this@VerifyPurchaseFragment)
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
