/*
 * Runs the main screen: a view pager filled from an injected adapter, a fragment container that
 * overlays movie, book and search screens, and a purchase-verification fragment placed in the root
 * layout. onCreate sets up the Koin fragment factory, applies a saved locale and starts a Remote
 * Config fetch that feeds the view model's notification message. It then sets up views and
 * observers. Fragments navigate by posting a Navigation value as a fragment result. Back presses
 * go first to the overlay fragment, then to the pager, then to the activity.
 */
package com.cyritec.haema.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityMainBinding
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.journal.search.SearchJournalFragment
import com.cyritec.haema.ui.movie.list.MovieFragment
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.ui.settings.billing.VerifyPurchaseFragment
import com.cyritec.haema.util.extension.freeTrialPeriod
import com.cyritec.haema.util.extension.toast
import kotlinx.coroutines.launch
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class MainActivity : BaseActivity() {
    /**
     * Built on first use, in setContentView during onCreate, and only touched on the main thread,
     * so the lazy skips synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private val viewModel: MainViewModel by koinLifecycleScope.viewModel(this)
    private val pagerAdapter: MainPagerAdapter by koinLifecycleScope.inject()

    /**
     * Created on first use in fetchWelcome. An interval of 0 lets every fetchAndActivate go to the
     * server; until a fetch activates, reads return the XML defaults.
     */
    private val remoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 0
            })
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because fragments restored from savedInstanceState are
        // created during that call through this factory.
        setupKoinFragmentFactory(koinLifecycleScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only on API 33 and up. A saved "language" tag such as "de" sets the app locale; with no
        // saved value the empty list falls back to the system locales.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val savedLanguage = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("language", null)
            val localeList = savedLanguage?.let {
                LocaleListCompat.forLanguageTags(it)
            } ?: LocaleListCompat.getEmptyLocaleList()
            AppCompatDelegate.setApplicationLocales(localeList)
        }
        // The fetch is asynchronous, and the view model gets its message later through the
        // completion listener.
        fetchWelcome()
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.mainViewPager.adapter = pagerAdapter
        binding.mainViewPager.isUserInputEnabled = true
        // Passing the class rather than an instance lets the Koin factory build
        // VerifyPurchaseFragment.
        supportFragmentManager.commit {
            replace(R.id.main_root_layout, VerifyPurchaseFragment::class.java, null)
        }
    }

    private fun setupObservers() {
        // Any fragment navigates by setting a result under "navigation" whose bundle holds a
        // Navigation under that same key. Anything else is ignored.
        supportFragmentManager.setFragmentResultListener(
            "navigation",
            this
        ) { requestKey, result ->
            val navigationTrigger = result.get(requestKey) as? Navigation ?: return@setFragmentResultListener
            handleNavigation(navigationTrigger)
        }

        // Collects only while the activity is at least STARTED, so an emitted value can show the
        // toast again after returning to the foreground.
        lifecycleScope.launch {
            viewModel.purchased
                .flowWithLifecycle(lifecycle)
                .collect { purchased ->
                    if (purchased == false) {
                        val freeTrial = freeTrialPeriod()
                        // For example, 7 shows the message with 7 filled in; 0 or 16 shows
                        // nothing.
                        if (freeTrial in 1..15) {
                            toast {
                                getString(R.string.freeTrialMessage, freeTrial)
                            }
                        }
                    }
                }
        }
    }

    private fun handleNavigation(destination: Navigation) {
        when (destination) {
            // Does nothing when the container is already empty.
            Navigation.CALENDAR -> {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
                if (currentFragment != null) {
                    supportFragmentManager.commit {
                        remove(currentFragment)
                    }
                }
            }

            Navigation.JOURNAL -> {
                // Only moves the pager; an overlay fragment in the container stays.
                binding.mainViewPager.setCurrentItem(PAGE_JOURNAL)
            }

            Navigation.SETTINGS -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }

            // Each replace swaps out the current overlay, so at most one of movie, book or search
            // is shown. Nothing goes on the back stack, so onBackPressed removes overlays itself.
            Navigation.MOVIE -> {
                supportFragmentManager.commit {
                    replace(R.id.main_fragment_container, MovieFragment::class.java, null)
                }
            }

            Navigation.BOOK -> {
                supportFragmentManager.commit {
                    replace(R.id.main_fragment_container, BooksFragment::class.java, null)
                }
            }

            Navigation.SEARCH -> {
                supportFragmentManager.commit {
                    replace(R.id.main_fragment_container, SearchJournalFragment::class.java, null)
                }
            }

        }
    }

    private fun fetchWelcome() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    val msg = remoteConfig[NOTIFICATION_MESSAGE_REMOTE_KEY].asString()
                    viewModel.updateNotificationMessage(msg)
                    Log.d("@@@", "Config params updated: $updated $msg")
                } else {
                    // On failure the bundled string is used, so the view model receives a message
                    // either way.
                    val msg = getString(R.string.defaultNotificationMessage)
                    viewModel.updateNotificationMessage(msg)
                }
            }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        // A fragment implementing OnBackPressedCallback gets the first chance and consumes the
        // press by returning true. Otherwise the journal page returns to the calendar before any
        // overlay is removed. Only with neither case does default back handling run.
        if (currentFragment is OnBackPressedCallback && currentFragment.onBackPressed()) {
            return
        } else if (binding.mainViewPager.currentItem == PAGE_JOURNAL) {
            binding.mainViewPager.setCurrentItem(PAGE_CALENDAR)
        } else if (currentFragment != null) {
            supportFragmentManager.commit {
                remove(currentFragment)
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val NOTIFICATION_MESSAGE_REMOTE_KEY = "notification_message"

        /**
         * Pager indices for setCurrentItem; back from PAGE_JOURNAL returns to PAGE_CALENDAR.
         */
        private const val PAGE_CALENDAR = 0
        private const val PAGE_JOURNAL = 1
    }
}
