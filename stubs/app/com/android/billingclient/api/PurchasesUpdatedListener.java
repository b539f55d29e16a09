/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing),
 * which is not served here. The stand-in BillingClient calls it on the main thread with the outcome
 * of launchBillingFlow. It is Java, like the real one, so that implementers may declare the list
 * parameter as either List<Purchase>? or MutableList<Purchase>? in Kotlin (the app does both).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
