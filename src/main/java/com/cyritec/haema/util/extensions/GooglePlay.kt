/*
 * A billing result counts as successful only when its response code is OK.
 */
package com.cyritec.haema.util.extensions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

fun BillingResult.isSuccessful(): Boolean {
    return this.responseCode == BillingClient.BillingResponseCode.OK
}
