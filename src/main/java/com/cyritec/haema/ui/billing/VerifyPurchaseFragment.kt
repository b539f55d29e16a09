/*
 * A headless fragment that connects to Play Billing when created, checks the user's in-app
 * purchases and reports whether the app is bought to a scoped view model, then removes itself.
 * onCreate starts the connection and the observer. Setup completion queries purchases off the main
 * thread. With no purchases it caches the localized price of the "app_purchase" SKU and reports
 * not purchased. Otherwise it acknowledges purchases until one validates. A failed setup or query,
 * a disconnect or a successful state update ends the connection and removes the fragment.
 */
package com.cyritec.haema.ui.billing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * [Fragment] which requests [BillingClient] information and verifies whether the app is purchased or not.
 */
class VerifyPurchaseFragment : Fragment(), BillingClientStateListener {
    /**
     * Lazy, so requireContext and the later-declared listener are only touched on first use in
     * onCreate, once the fragment is attached and all properties are initialized.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ ->
        // Purchase updates are not handled here.
    }

    private val viewModel by lifecycleScope.viewModel<VerifyPurchaseViewModel>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingClient.startConnection(this)

        setupObserver()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (!isSuccessful(billingResult)) {
            endConnectionAndDismiss()
            return
        }

        // Runs in the lifecycle's scope, so the queries are cancelled if the fragment is destroyed
        // first.
        lifecycle.coroutineScope.launch {
            val queryPurchaseResult = withContext(Dispatchers.IO) {
                billingClient.queryPurchases(SkuType.INAPP)
            }
            // May be null. It is read before the result check but only used after it passes.
            val purchases = queryPurchaseResult.purchasesList
            // Handling received BillingResult.
            if (!isSuccessful(queryPurchaseResult.billingResult)) {
                endConnectionAndDismiss()
                return@launch
            }

            // No purchase list.
            if (purchases.isNullOrEmpty()) {
                // Query available localized SKUs.
                val skuDetailsResult = querySkuDetails()
                val skuDetailsList = skuDetailsResult.skuDetailsList
                if (!isSuccessful(skuDetailsResult.billingResult)) {
                    endConnectionAndDismiss()
                    return@launch
                }

                // Save localized SKU
                if (!skuDetailsList.isNullOrEmpty()) {
                    // Only one SKU is requested, so the first entry's price is the one cached.
                    skuDetailsList.first().let { viewModel.cacheLocalizedPrice(it.price) }
                }

                // Didn't purchase skuId.
                viewModel.updatePurchaseState(isPurchased = false)
                return@launch
            }

            // Purchased if any of the purchases is valid.
            val acknowledgeSuccessPurchase = purchases
                .firstOrNull { validatePurchase(it) }
            // firstOrNull stops at the first valid purchase, so later purchases are never
            // acknowledged. For example, with a pending purchase, an acknowledged one and an
            // unacknowledged one, the pending one fails, the acknowledged one succeeds, and the
            // third is never touched.
            viewModel.updatePurchaseState(isPurchased = acknowledgeSuccessPurchase != null)
        }
    }

    override fun onBillingServiceDisconnected() {
        endConnectionAndDismiss()
    }

    private suspend fun querySkuDetails(): SkuDetailsResult {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("app_purchase"))
            .setType(SkuType.INAPP)

        return withContext(Dispatchers.IO) { billingClient.querySkuDetails(params.build()) }
    }

    private suspend fun validatePurchase(purchase: Purchase): Boolean {
        if (!isPurchased(purchase)) {
            return false
        }

        // Returnee SKU. No need to acknowledge.
        if (purchase.isAcknowledged) {
            return true
        }

        // The helper already switches to IO, so this outer switch only nests the same dispatcher.
        val result = withContext(Dispatchers.IO) { acknowledgePurchase(purchase) }
        if (!isSuccessful(result)) {
            // The response code is read but not used yet.
            result.responseCode
        }

        // A failed acknowledgement makes this purchase invalid, but the fragment stays, so the
        // next purchase is tried.
        return isSuccessful(result)
    }

    private suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        return withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
    }

    /**
     * Only OK counts, so every other code, including user cancellation, is a failure.
     */
    private fun isSuccessful(result: BillingResult) = result.responseCode == BillingClient.BillingResponseCode.OK

    private fun isPurchased(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    private fun setupObserver() {
        // Only success results dismiss. A failed update leaves the fragment in place.
        viewModel.updatePurchaseStateResult.observe(this) {
            if (it.successOrNull() != null) {
                endConnectionAndDismiss()
            }
        }
    }

    private fun endConnectionAndDismiss() {
        // End the billing connection in the background, then dismiss.
        if (billingClient.isReady) {
            // endConnection runs on IO while dismissal continues without waiting for it.
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                billingClient.endConnection()
            }
        }

        dismissAllowingStateLoss()
    }

    private fun dismissAllowingStateLoss() {
        // Returns without removing anything when the fragment has no activity.
        // commitAllowingStateLoss lets the removal go through even after the activity's state is
        // saved.
        val ft = activity?.supportFragmentManager?.beginTransaction() ?: return
        ft.remove(this@VerifyPurchaseFragment)
        ft.commitAllowingStateLoss()
    }
}
