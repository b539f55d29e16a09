/*
 * Runs a one-item Google Play in-app purchase from a fragment and removes that fragment when the
 * purchase succeeds or most failures occur. onCreate starts the billing connection. When setup
 * succeeds, existing in-app purchases are checked first; a valid one is reported to the view
 * model, otherwise the single SKU is queried and the Play purchase flow is opened. The flow's
 * outcome comes back through the purchases-updated listener, which validates the purchase and
 * reports success the same way. The view model's result, observed from onCreate, closes the
 * connection, shows a toast and removes the fragment.
 */
package com.cyritec.haema.ui.billing

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.cyritec.haema.R
import com.cyritec.haema.util.extensions.toast
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class GooglePlayBillingFragment : Fragment(), BillingClientStateListener {

    /**
     * Only OK and ITEM_ALREADY_OWNED fall through to the purchase check below. Any other code ends
     * the fragment: USER_CANCELED does so silently, and the rest do so after a toast.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                dismissAllowingStateLoss() // Cancel Fragment
                return@PurchasesUpdatedListener
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                context?.let { it.toast { getString(R.string.networkError) } }
                dismissAllowingStateLoss() // Cancel Fragment
                return@PurchasesUpdatedListener
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }
            else -> {
                context?.let { it.toast { getString(R.string.unexpectedError) } }
                dismissAllowingStateLoss() // Cancel Fragment
                return@PurchasesUpdatedListener
            }
        }

        // An OK or ALREADY_OWNED result with a null or empty list counts as an unexpected error.
        // If no purchase in the list validates, the fragment stays open and nothing is shown.
        if (!purchases.isNullOrEmpty()) {
            // Check validation
            lifecycle.coroutineScope.launch {
                // firstOrNull validates purchases in order and stops at the first valid one, so
                // later purchases in the list are not acknowledged here.
                val purchased = purchases.firstOrNull { validatePurchase(it) }
                if (purchased != null) {
                    // Success
                    viewModel.updatePurchaseState(true)
                }
            }

        } else {
            context?.let { it.toast { getString(R.string.unexpectedError) } }
            dismissAllowingStateLoss() // Cancel Fragment
        }
    }

    /**
     * The client is lazy, so requireContext is called on first use, which is in onCreate once the
     * fragment is attached. Pending purchases are allowed, but isPurchased rejects them until they
     * complete.
     */
    internal val billingClient by lazy {
        BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Resolved from the fragment's Koin lifecycle scope, so the view model lives only as long as
     * this fragment's scope.
     */
    internal val viewModel: GooglePlayBillingViewModel by lifecycleScope.viewModel(this)

    internal fun isSuccessful(billingResult: BillingResult) =
        billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK

    private fun isPurchased(purchase: Purchase) =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    /**
     * The connection is asynchronous. Its result arrives in onBillingSetupFinished or
     * onBillingServiceDisconnected, both on this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connect to Play
        billingClient.startConnection(this)

        setupObserver()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (isSuccessful(result)) {
            // Query Purchases on Background
            lifecycle.coroutineScope.launch {

                // The query runs on the IO dispatcher so the main thread is not blocked. Its
                // response code is checked before the list is used.
                val queryPurchaseResult =
                    withContext(Dispatchers.IO) {
                        billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                    }

                val purchases = queryPurchaseResult.purchasesList

                if (isSuccessful(queryPurchaseResult.billingResult)) {
                    if (purchases.isNullOrEmpty()) {
                        // Launch billing flow when no purchase
                        launchBillingFlow()
                    } else {
                        // Check validation
                        val purchased = purchases.firstOrNull { validatePurchase(it) }
                        if (purchased != null) {
                            // Already purchased
                            viewModel.updatePurchaseState(true)
                        } else {
                            // Purchases exist but none validated (for example, pending ones or
                            // failed acknowledgements), so the purchase is offered again.
                            launchBillingFlow()
                        }
                    }
                } else {
                    context?.let { it.toast { getString(R.string.networkError) } }
                    dismissAllowingStateLoss() // Cancel Fragment
                }
            }
        } else {
            context?.let { it.toast { getString(R.string.unexpectedError) } }
            dismissAllowingStateLoss() // Cancel Fragment
        }
    }

    /**
     * A dropped connection is not retried; it ends the fragment with a network-error toast.
     */
    override fun onBillingServiceDisconnected() {
        context?.let { it.toast { getString(R.string.networkError) } }
        dismissAllowingStateLoss() // Cancel Fragment
    }

    /**
     * Returns true only for a PURCHASED purchase that is already acknowledged or is acknowledged
     * successfully now. For example, a PENDING purchase returns false without any network call.
     */
    internal suspend fun validatePurchase(purchase: Purchase): Boolean {
        // Check Purchase state
        return if (isPurchased(purchase)) {
            // Check Acknowledgement
            if (purchase.isAcknowledged) true
            else {
                // Acknowledge Purchase on Background
                val result =
                    withContext(Dispatchers.IO) {
                        acknowledgePurchase(purchase)
                    }

                if (isSuccessful(result)) {
                    // Success
                    true
                } else {
                    result.responseCode
                    false
                }
            }
        } else {
            // Failure
            false
        }
    }

    /**
     * Opens the flow for the first SKU returned. If the fragment has no activity, nothing is
     * launched and the fragment stays.
     */
    internal suspend fun launchBillingFlow() {
        val skuDetailsResult = querySkuDetails()
        val skuDetailsList = skuDetailsResult.skuDetailsList
        if (isSuccessful(skuDetailsResult.billingResult)) {
            if (!skuDetailsList.isNullOrEmpty()) {
                activity?.let {
                    // Calls the private overload taking an Activity and SkuDetails; this is not a
                    // recursive call.
                    launchBillingFlow(it, skuDetailsList.first())
                }
            } else {
                context?.let { it.toast { getString(R.string.unexpectedError) } }
                dismissAllowingStateLoss() // Cancel Fragment
            }
        } else {
            context?.let { it.toast { getString(R.string.networkError) } }
            dismissAllowingStateLoss() // Cancel Fragment
        }
    }

    internal suspend fun querySkuDetails(): SkuDetailsResult {
        // Only one product ID is requested, so the details list holds at most that item.
        val skuList = listOf("app_purchase")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        return withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
    }

    /**
     * Readiness is checked again because the connection may have dropped while the SKU details
     * were being queried.
     */
    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

        // Launch Billing Flow
        if (billingClient.isReady) {
            // The purchase result arrives later in purchasesUpdatedListener. The BillingResult
            // returned here is ignored.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else {
            context?.let { it.toast { getString(R.string.networkError) } }
            dismissAllowingStateLoss() // Cancel Fragment
        }
    }

    /**
     * Acknowledgement is keyed by the purchase token. The result's response code decides whether
     * validatePurchase succeeds.
     */
    internal suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        return withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
    }

    private fun setupObserver() {
        // Only success results act; failure results leave the fragment open. The fragment is the
        // lifecycle owner, so updates stop once it is destroyed.
        viewModel.updatePurchaseStateResult.observe(this, Observer {
            if (it.successOrNull() != null) {
                if (billingClient.isReady) {
                    // Ending the connection is skipped when the client is not ready.
                    lifecycle.coroutineScope.launch(Dispatchers.IO) { billingClient.endConnection() }
                }

                context?.let { it.toast { getString(R.string.purchaseSucceeded) } }
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Removes this fragment through the activity's fragment manager. commitAllowingStateLoss lets
     * this run after state is saved, which matters for callbacks arriving late. With no activity,
     * this does nothing.
     */
    internal fun dismissAllowingStateLoss() {
        activity?.supportFragmentManager?.beginTransaction()?.run {
            remove(this@GooglePlayBillingFragment)
            commitAllowingStateLoss()
        }
    }
}
