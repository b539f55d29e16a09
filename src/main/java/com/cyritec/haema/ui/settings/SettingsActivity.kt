/*
 * Hosts the settings screen: each settings row opens its own fragment inside the
 * setting_root_layout container, and the Instagram row launches an external view intent. Observers
 * on the app-wide view model apply the chosen typeface to the labels. Observers on the screen's
 * own view model hide the purchase row once a purchase is reported and fill in the price text.
 * Fragments are shown with replace and no back stack entry, so onBackPressed removes the visible
 * fragment itself, after first letting it consume the press if it implements
 * OnBackPressedCallback.
 */
package com.cyritec.haema.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivitySettingsBinding
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingFragment
import com.cyritec.haema.ui.settings.darkmode.DarkModeFragment
import com.cyritec.haema.ui.settings.export.ExportFragment
import com.cyritec.haema.ui.settings.font.FontFragment
import com.cyritec.haema.ui.settings.language.LanguageFragment
import com.cyritec.haema.ui.settings.notification.NotificationFragment
import com.cyritec.haema.ui.settings.screenlock.ScreenLockFragment
import com.cyritec.haema.util.extension.freeTrialPeriod
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.result.successOrNull
import java.util.Currency
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class SettingsActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from the main
     * thread, where onCreate, the click listeners and the observers all run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Obtained by Koin injection rather than through a view model delegate; it supplies the
     * typeface observed in setupObservers.
     */
    private val appViewModel: HaemaAppViewModel by inject()
    /**
     * Resolved from this activity's Koin scope the first time setupObservers reads it.
     */
    private val viewModel: SettingsViewModel by lifecycleScope.viewModel(this)


    /**
     * Koin Fragment Factory는 super.onCreate 이전에 설정되어야 함
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupKoinFragmentFactory(lifecycleScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.apply {
            settingBackButton.setOnClickListener { this@SettingsActivity.finish() }

            // The period from freeTrialPeriod() is formatted into the purchaseMessage resource;
            // the bold style for this view is applied later by the typeface observer.
            settingFreeTrialPeriodTextView.text = getString(R.string.purchaseMessage, freeTrialPeriod())

            settingBillingLayout.setOnClickListener {
                // Each row replaces whatever fragment is in setting_root_layout without
                // addToBackStack, so the container holds one settings fragment at a time and back
                // handling falls to onBackPressed below.
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, GooglePlayBillingFragment::class.java, null)
                }
            }
            settingScreenLock.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, ScreenLockFragment::class.java, null)
                }
            }
            settingDarkMode.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, DarkModeFragment::class.java, null)
                }
            }
            settingNotification.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, NotificationFragment::class.java, null)
                }
            }
            settingExport.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, ExportFragment::class.java, null)
                }
            }
            settingFont.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, FontFragment::class.java, null)
                }
            }
            settingBackupRestore.setOnClickListener {
                // Connectivity is checked at tap time; when offline, only a toast is shown and no
                // fragment is opened.
                if (!isNetworkConnected()) {
                    toast { getString(R.string.networkError) }
                } else {
                    supportFragmentManager.commit {
                        replace(R.id.setting_root_layout, BackupRestoreFragment::class.java, null)
                    }
                }
            }
            settingLanguage.setOnClickListener {
                supportFragmentManager.commit {
                    replace(R.id.setting_root_layout, LanguageFragment::class.java, null)
                }
            }
            settingInstagram.setOnClickListener {
                // The Instagram URL is first opened with a plain ACTION_VIEW intent; if no
                // activity can handle it, the ActivityNotFoundException leads to a second attempt
                // through an untitled chooser.
                try {
                    startActivity(Intent(
                        Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagramAppURL))
                    ))
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent.createChooser(Intent(
                        Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagramAppURL))
                    ), null))
                }
            }

        }
    }

    private fun setupObservers() {
        appViewModel.typeface.observe(this) {
            binding.apply {
                settingTitleTextView.typeface = it
                // This label alone is set bold: setTypeface(it, BOLD) derives a bold variant of
                // the observed typeface.
                settingFreeTrialPeriodTextView.setTypeface(it, Typeface.BOLD)
                settingOneTimePayTextView.typeface = it
                settingPriceTextView.typeface = it
                settingScreenLockTextView.typeface = it
                settingNotificationTextView.typeface = it
                settingFontTextView.typeface = it
                settingDarkModeTextView.typeface = it
                settingExportTextView.typeface = it
                settingBackupRestoreTextView.typeface = it
                settingLanguageTextView.typeface = it
                settingInstagramTextView.typeface = it
            }
        }

        // Only a successful result whose value is true hides the billing row and its spacer; any
        // other emission changes nothing, so once hidden they are never shown again here.
        viewModel.hasPurchased.observe(this) { result ->
            result.successOrNull()?.let { hasPurchased ->
                if (hasPurchased) {
                    binding.settingBillingLayout.visibility = View.GONE
                    binding.settingSpace.visibility = View.GONE
                }
            }
        }

        viewModel.price.observe(this) { result ->
            result.successOrNull()?.let { price ->
                val symbol = Currency.getInstance(Locale.KOREA).symbol
                // When the price text contains the Korean won symbol from Currency for
                // Locale.KOREA, the displayed text becomes that symbol followed by " 2,400"; any
                // other price is shown as received.
                val newPrice = if (price.contains(symbol)) {
                    "$symbol 2,400"
                } else price

                binding.settingPriceTextView.text = newPrice
            }
        }
    }

    override fun onBackPressed() {
        // Only the fragment currently in setting_root_layout is considered; with none present, the
        // default behaviour runs and the activity finishes.
        val fragment = supportFragmentManager.findFragmentById(R.id.setting_root_layout)
        // A fragment implementing OnBackPressedCallback gets the press first; if it returns false,
        // or does not implement the interface, it is removed, which reveals the settings list
        // again.
        fragment?.let { _ ->
            if (fragment !is OnBackPressedCallback || fragment.onBackPressed().not()) {
                supportFragmentManager.commit { remove(fragment) }
            }
            // Returning here keeps super.onBackPressed from finishing the activity while a
            // fragment was showing.
            return
        } ?: super.onBackPressed()
    }


}
