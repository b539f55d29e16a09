/*
 * Runs a single in-app purchase through Google Play Billing inside a fragment that has no UI of
 * its own and removes itself once done. onCreate builds the BillingClient with this fragment as
 * both its connection and purchase listener, then starts connecting. When setup finishes, existing
 * in-app purchases are queried: a bought and acknowledged one is reported to the view model, and
 * otherwise product details are loaded and the Play purchase screen is opened. Results of that
 * screen arrive in onPurchasesUpdated, which acknowledges them in the same way. Errors and success
 * go to the view model, whose observed values end the connection, show a toast and dismiss the
 * fragment.
 */
package com.cyritec.haema.ui.settings.billing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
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
import com.cyritec.haema.R
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class GooglePlayBillingFragment : Fragment(), BillingClientStateListener, PurchasesUpdatedListener {

    val viewModel by viewModel<GooglePlayBillingViewModel>()

    /**
     * Assigned in onCreate before startConnection and setupObservers, so every callback and
     * observer can read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var client: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the listener routes each purchase result to onPurchasesUpdated.
        client = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous; its outcome arrives later in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        client.startConnection(this)
        setupObservers()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // launchWhenResumed holds the block until the fragment is resumed, so requireContext and
        // opening the purchase screen run while the fragment is attached and visible.
        lifecycleScope.launchWhenResumed {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    val purchasesResult = withContext(Dispatchers.IO) {
                        queryPurchases(client, "inapp")
                    }
                    when (purchasesResult.billingResult.responseCode) {
                        BillingResponseCode.OK -> {
                            var purchased = false
                            if (purchasesResult.purchasesList.isNotEmpty()) {
                                // any stops at the first purchase that acknowledgePurchase
                                // accepts; for [PENDING, PURCHASED unacknowledged, PURCHASED], the
                                // pending one is filtered out, the second is acknowledged with OK,
                                // and the third is never checked.
                                purchased = purchasesResult.purchasesList
                                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                    .any { acknowledgePurchase(client, it) }
                            }
                            if (purchased) {
                                viewModel.setPurchased(true)
                            } else {
                                // No arguments are given, so this calls the extension defined
                                // below, which loads product details first, rather than the
                                // client's own two-argument method.
                                client.launchBillingFlow()
                            }
                        }
                        else -> {
                            // Setup succeeded but the purchase query did not.
                            viewModel.onError(
                                requireContext().getString(R.string.networkError)
                            )
                        }
                    }
                }
                else -> {
                    viewModel.onError(
                        requireContext().getString(R.string.unexpectedError)
                    )
                }
            }
        }
    }

    /**
     * A lost connection is reported as a network error, and the error observer then closes the
     * fragment.
     */
    override fun onBillingServiceDisconnected() {
        lifecycleScope.launchWhenResumed {
            viewModel.onError(
                requireContext().getString(R.string.networkError)
            )
        }
    }

    suspend fun queryPurchases(
        billingClient: BillingClient,
        productType: String,
    ): PurchasesResult {
        // Throws IllegalArgumentException for any type other than the in-app or subscription
        // constants.
        require(productType == BillingClient.ProductType.INAPP || productType == BillingClient.ProductType.SUBS)
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        val purchases = billingClient.queryPurchasesAsync(params)
        return purchases
    }

    /**
     * Returns true if the purchase was already acknowledged or Play accepts the acknowledgement
     * now; ITEM_ALREADY_OWNED falls back to checking every owned in-app purchase, and any other
     * response gives false.
     */
    suspend fun acknowledgePurchase(client: BillingClient, purchase: Purchase): Boolean {
        // Callers must pass only PURCHASED purchases; any other state throws here.
        require(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
        return when (purchase.isAcknowledged) {
            true -> true
            else -> {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val consumeResponse = withContext(Dispatchers.IO) {
                    client.acknowledgePurchase(params)
                }
                when (consumeResponse.responseCode) {
                    // Already owned: succeed if any of the owned purchases can be acknowledged
                    BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        val purchasesResult = withContext(Dispatchers.IO) {
                            queryPurchases(client, "inapp")
                        }
                        when (purchasesResult.billingResult.responseCode) {
                            BillingResponseCode.OK -> {
                                // Each owned purchase goes through this method again; one that is
                                // already acknowledged returns true at once and ends the search.
                                purchasesResult.purchasesList.any { acknowledgePurchase(client, it) }
                            }
                            else -> false
                        }
                    }
                    BillingResponseCode.OK -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Written as an extension so this is the client; the launchBillingFlow call inside it takes
     * two arguments and so resolves to the client's own method.
     */
    suspend fun BillingClient.launchBillingFlow() {
        val productDetailsResult = withContext(Dispatchers.IO) {
            queryProductDetails(this@launchBillingFlow)
        }
        when (productDetailsResult.billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // A null list is treated the same as an empty one, which is reported as an
                // unexpected error.
                val safeProductDetailsList = productDetailsResult.productDetailsList ?: emptyList()
                when {
                    safeProductDetailsList.isEmpty() -> {
                        viewModel.onError(
                            requireContext().getString(R.string.unexpectedError)
                        )
                    }
                    else -> {
                        // Only the first entry of product details is offered, so a query that
                        // returns several products still sells one.
                        val paramsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(safeProductDetailsList[0])
                                .build()
                        )
                        val params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(paramsList)
                            .build()
                        val result = launchBillingFlow(
                            requireActivity(),
                            params
                        )
                        // This result only says whether the screen opened; the purchase outcome
                        // comes later through onPurchasesUpdated.
                        if (result.responseCode != BillingResponseCode.OK) {
                            viewModel.onError(
                                requireContext().getString(R.string.networkError)
                            )
                        }
                    }
                }
            }
            else -> {
                viewModel.onError(
                    requireContext().getString(R.string.networkError)
                )
            }
        }
    }

    /**
     * Callers here rely on the default list: one INAPP product with ID "app_purchase".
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

    private fun setupObservers() {
        viewModel.apply {
            // Only a success value acts; any other value of the result is ignored.
            updatePurchaseStateResult.observe(this@GooglePlayBillingFragment) {
                when {
                    it.successOrNull() != null -> {
                        lifecycleScope.launchWhenResumed {
                            // endConnection is called only while the client is ready, so success
                            // and error paths can both close without checking each other.
                            if (client.isReady) client.endConnection()
                            requireContext().toast {
                                getString(R.string.purchaseSucceeded)
                            }
                            dismissSilently()
                        }
                    }
                }
            }
            errorMessage.observe(this@GooglePlayBillingFragment) {
                lifecycleScope.launchWhenResumed {
                    if (client.isReady) client.endConnection()
                    // A blank message skips the toast but still dismisses the fragment.
                    if (it.isNotBlank()) {
                        requireContext().toast { it }
                    }
                    dismissSilently()
                }
            }
        }
    }

    /**
     * Removes this fragment with no message; if the fragment has no activity, nothing happens.
     */
    fun dismissSilently() {
        val manager = activity?.supportFragmentManager
        manager?.beginTransaction()?.apply {
            remove(this@GooglePlayBillingFragment)
            // commitAllowingStateLoss lets the removal go ahead even after the activity has saved
            // its state, where a plain commit would throw.
            commitAllowingStateLoss()
        }
    }

    /**
     * Receives the outcome of the purchase screen; every branch runs once the fragment is resumed.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        lifecycleScope.launchWhenResumed {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    when {
                        purchases.isNullOrEmpty() -> {
                            viewModel.onError(
                                requireContext().getString(R.string.unexpectedError)
                            )
                        }
                        else -> {
                            var result = false
                            // Stops at the first purchase that is acknowledged; if none is, result
                            // stays false and neither success nor an error is reported.
                            for (purchase in purchases) {
                                val isAcknowledged = acknowledgePurchase(client, purchase)
                                if (isAcknowledged) {
                                    result = true
                                    break
                                }
                            }
                            if (result) viewModel.setPurchased(true)
                        }
                    }
                }
                BillingResponseCode.USER_CANCELED -> {
                    // A cancelled purchase closes the fragment quietly, without a toast.
                    dismissSilently()
                }
                BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    viewModel.onError(
                        requireContext().getString(R.string.networkError)
                    )
                }
                // Treated like OK: an owned item counts as bought once one of the returned
                // purchases is acknowledged.
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    when {
                        purchases.isNullOrEmpty() -> {
                            viewModel.onError(
                                requireContext().getString(R.string.unexpectedError)
                            )
                        }
                        else -> {
                            var result = false
                            for (purchase in purchases) {
                                val isAcknowledged = acknowledgePurchase(client, purchase)
                                if (isAcknowledged) {
                                    result = true
                                    break
                                }
                            }
                            if (result) viewModel.setPurchased(true)
                        }
                    }
                }
                else -> {
                    viewModel.onError(
                        requireContext().getString(R.string.unexpectedError)
                    )
                }
            }
        }
    }
}
