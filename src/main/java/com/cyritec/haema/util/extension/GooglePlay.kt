/*
 * Checks whether a Play Billing result reported the OK response code.
 */
package com.cyritec.haema.util.extension

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

fun BillingResult.isSuccessful(): Boolean =
    responseCode == BillingClient.BillingResponseCode.OK
