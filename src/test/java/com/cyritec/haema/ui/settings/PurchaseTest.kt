/*
 * Robolectric tests of the paid upgrade, both from the settings row and at app start. The
 * BillingClient class the tests run against keeps a static map from product id to an acknowledged
 * flag. The tests seed that map through reflection to mark a purchase as owned, then check that
 * the app sets the flag to true, stores purchased in DataStore and updates the screen. Because the
 * map is static, tearDown empties it after every test.
 */
package com.cyritec.haema.ui.settings

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.cyritec.haema.R
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The billing stand-in's owned purchases: product id to "acknowledged" (see its top comment). */
    @Suppress("UNCHECKED_CAST")
    private val ownedPurchases
        get() = BillingClient::class.java.getDeclaredField("ownedPurchases").apply { isAccessible = true }
            .get(null) as MutableMap<String, Boolean>

    /**
     * Without this, the "app_purchase" entry seeded by one test would carry over into the next
     * through the static field, and the unpaid test would see an owned purchase.
     */
    @After
    fun tearDown() = ownedPurchases.clear()

    /**
     * Converts the CharSequence to a String, so assertEquals can compare it with plain strings.
     */
    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unpaidTheStartStoresNotBoughtAndThePriceAndTheBuyFlowEndsWithoutAPurchase() {
        // Installed ten days ago: twenty days of the trial are left.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
            System.currentTimeMillis() - 10 * 86_400_000L
        // The screen is opened only after the install time is changed, so the trial days it shows
        // are counted from that time.
        val settings = openSettings()
        assertFalse(dataStore.purchased.now())
        // Start-up stores the price in the default SharedPreferences under "price", and the
        // settings row shows the same value.
        assertEquals("$1.99", PreferenceManager.getDefaultSharedPreferences(context).getString("price", null))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.setting_billing_layout).visibility)
        assertEquals(context.getString(R.string.purchaseMessage, 20L), settings.text(R.id.setting_free_trial_period_text_view))
        assertEquals("$1.99", settings.text(R.id.setting_price_text_view))

        // With nothing owned, the click must end without a purchase: no GooglePlayBillingFragment
        // left attached, purchased still false and no toast.
        settings.click(R.id.setting_billing_layout)
        assertNull(settings.supportFragmentManager.fragments.find { it is GooglePlayBillingFragment })
        assertFalse(dataStore.purchased.now())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paidTheBuyFlowAcknowledgesStoresThePurchaseAndHidesTheTrialRow() {
        val settings = openSettings()
        // This is seeded after the screen opened, so the start-up check found nothing, and only
        // the buy flow can find this unacknowledged purchase.
        ownedPurchases["app_purchase"] = false
        settings.click(R.id.setting_billing_layout)

        eventually {
            // The flag going from false to true shows that the buy flow acknowledged the purchase.
            assertTrue(ownedPurchases.getValue("app_purchase"))
            assertTrue(dataStore.purchased.now())
            assertEquals(context.getString(R.string.purchaseSucceeded), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, settings.findViewById<View>(R.id.setting_billing_layout).visibility)
            // Once purchased, both the billing row and the spacer below it are hidden.
            assertEquals(View.GONE, settings.findViewById<View>(R.id.setting_space).visibility)
        }
    }

    @Test
    fun paidTheStartAcknowledgesAndStoresThePurchase() {
        // This is seeded before MainActivity starts, so the start-up path alone must acknowledge
        // and store the purchase.
        ownedPurchases["app_purchase"] = false
        Robolectric.buildActivity(MainActivity::class.java).setup()

        eventually {
            assertTrue(ownedPurchases.getValue("app_purchase"))
            assertTrue(dataStore.purchased.now())
        }
    }
}
