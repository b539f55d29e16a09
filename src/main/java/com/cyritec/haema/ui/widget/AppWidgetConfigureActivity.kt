/*
 * Configures a home-screen calendar widget by showing a live preview of the current month over the
 * device wallpaper. The user picks a light or dark style and a transparency, and confirming saves
 * both to the default shared preferences and pushes an update to the widget whose id came in with
 * the launching intent. onCreate records the widget id, setupViews wires the preview listeners,
 * and then a coroutine loads the month's journals into the adapter and restores the saved
 * settings. Restoring sets the radio buttons and seek bar in code, which fires the same listeners
 * a user tap would, so the preview matches the stored settings.
 */
package com.cyritec.haema.ui.widget

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.cyritec.haema.R
import com.cyritec.haema.app.AppLifecycleObserver
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.databinding.ActivityAppWidgetConfigureBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extensions.invoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import timber.log.Timber

class AppWidgetConfigureActivity: BaseActivity() {

    /* ----------------------------------------------------------------------
     * Properties
     * ---------------------------------------------------------------------- */

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAppWidgetConfigureBinding.inflate(layoutInflater)
    }

    /**
     * Holds the 42-cell month grid built by fetchJournals and the preview style; onConfirm later
     * passes the grid this adapter holds straight to the widget update.
     */
    private val adapter = AppWidgetConfigureDayAdapter()

    /**
     * Stays invalid unless onCreate finds a valid id in the intent extras; onConfirm uses it both
     * for the update and in the returned result.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * Chosen once per instance by API level: READ_MEDIA_IMAGES from API 33 (TIRAMISU) on,
     * READ_EXTERNAL_STORAGE below; holding it decides whether the wallpaper can be drawn behind
     * the preview.
     */
    private val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires; on denial the preview simply has no wallpaper behind it.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Any failure reading or loading the wallpaper is swallowed, leaving the preview
                // without a background instead of crashing.
                try {
                    val wallpaperDrawable = WallpaperManager
                        .getInstance(this)
                        .drawable
                    Glide
                        .with(this)
                        .load(wallpaperDrawable)
                        .into(binding.appWidgetConfigureWallpaper)
                } catch (e: Exception) {
                    // Do nothing
                }
            }
        }

    /* ----------------------------------------------------------------------
     * Override functions
     * ---------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that backing out, or finishing early on a bad id, reports a cancelled
        // configuration to the widget host.
        setResult(Activity.RESULT_CANCELED)

        setContentView(binding.root)

        (getKoin().get<LifecycleObserver>() as AppLifecycleObserver).markFromAppWidgetConfigureActivity()

        // A missing or invalid widget id closes the activity
        intent.extras
            ?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?.takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID }
            ?.let { appWidgetId = it }
            ?: finish()

        // Listeners are wired before loading starts, so they already exist when the restored style
        // and transparency are applied in code.
        setupViews()

        loadJournalsAndAppWidgetConfigure()
    }

    /* ----------------------------------------------------------------------
     * Functions
     * ---------------------------------------------------------------------- */

    private fun setupViews() {
        // With the permission already held the wallpaper loads here; otherwise the request
        // launcher's callback loads it once access is granted.
        val isPermissionGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

        if (isPermissionGranted) {
            try {
                val wallpaperDrawable = WallpaperManager
                    .getInstance(this)
                    .drawable
                Glide
                    .with(this)
                    .load(wallpaperDrawable)
                    .into(binding.appWidgetConfigureWallpaper)
            } catch (e: Exception) {
                // Do nothing
            }
        } else {
            requestPermissionLauncher(permission)
        }

        // Only the name of the current month is shown, in the application locale; the preview does
        // not page between months.
        binding.appWidgetConfigureMonthTextView.text = LocalDate.now().month.getDisplayName(TextStyle.FULL, applicationLocale)

        binding.appWidgetConfigureRecyclerView.run {
            adapter = this@AppWidgetConfigureActivity.adapter
            // Seven columns, one per weekday, so the 42 cells from fetchJournals form six rows.
            layoutManager = GridLayoutManager(this@AppWidgetConfigureActivity, 7)
        }

        // Each style row and its radio button set both buttons by hand, so exactly one of light or
        // dark stays checked whichever of the four views is tapped.
        binding.appWidgetConfigureStyleLight.setOnClickListener {
            binding.appWidgetConfigureStyleLightRadioButton.isChecked = true
            binding.appWidgetConfigureStyleDarkRadioButton.isChecked = false
        }

        binding.appWidgetConfigureStyleLightRadioButton.setOnClickListener {
            binding.appWidgetConfigureStyleLightRadioButton.isChecked = true
            binding.appWidgetConfigureStyleDarkRadioButton.isChecked = false
        }

        binding.appWidgetConfigureStyleDark.setOnClickListener {
            binding.appWidgetConfigureStyleLightRadioButton.isChecked = false
            binding.appWidgetConfigureStyleDarkRadioButton.isChecked = true
        }

        binding.appWidgetConfigureStyleDarkRadioButton.setOnClickListener {
            binding.appWidgetConfigureStyleLightRadioButton.isChecked = false
            binding.appWidgetConfigureStyleDarkRadioButton.isChecked = true
        }

        // Only the newly checked button's branch acts, so the matching uncheck of the other button
        // changes nothing; this also runs when loadJournalsAndAppWidgetConfigure checks a button
        // in code.
        binding.appWidgetConfigureStyleLightRadioButton.setOnCheckedChangeListener { radioButton, isChecked ->
            if (isChecked) {
                adapter.style = AppWidgetStyle.LIGHT

                val backgroundColor = getColor(R.color.app_widget_light_background)
                binding.appWidgetConfigureCalendarBackground.setCardBackgroundColor(backgroundColor)

                val widgetColor = getColor(R.color.app_widget_light_primary)
                binding.appWidgetConfigureMonthTextView.setTextColor(widgetColor)
                binding.appWidgetConfigurePreviousMonthButton.setColorFilter(widgetColor)
                binding.appWidgetConfigureNextMonthButton.setColorFilter(widgetColor)
                binding.appWidgetConfigureSettingButton.setColorFilter(widgetColor)
                binding.appWidgetConfigurePlusButton.setColorFilter(widgetColor)
            }
        }

        binding.appWidgetConfigureStyleDarkRadioButton.setOnCheckedChangeListener { radioButton, isChecked ->
            if (isChecked) {
                adapter.style = AppWidgetStyle.DARK

                val backgroundColor = getColor(R.color.app_widget_dark_background)
                binding.appWidgetConfigureCalendarBackground.setCardBackgroundColor(backgroundColor)

                val widgetColor = getColor(R.color.app_widget_dark_primary)
                binding.appWidgetConfigureMonthTextView.setTextColor(widgetColor)
                binding.appWidgetConfigurePreviousMonthButton.setColorFilter(widgetColor)
                binding.appWidgetConfigureNextMonthButton.setColorFilter(widgetColor)
                binding.appWidgetConfigureSettingButton.setColorFilter(widgetColor)
                binding.appWidgetConfigurePlusButton.setColorFilter(widgetColor)
            }
        }

        binding.appWidgetConfigureTransparencySeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.appWidgetConfigureTransparencyTextView.text = "${progress}%"
                // Transparency is the inverse of alpha: a progress of 30 gives alpha 0.7 and a
                // progress of 100 gives 0, a fully transparent card.
                binding.appWidgetConfigureCalendarBackground.alpha = 1 - progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // The change listener runs only when the progress value actually changes, so a restored
        // value of 0 would otherwise leave the label blank.
        binding.appWidgetConfigureTransparencyTextView.text = "0%" // The default value is 0

        binding.appWidgetConfigureCancel.setOnClickListener {
            onCancel()
        }

        binding.appWidgetConfigureConfirm.setOnClickListener {
            onConfirm()
        }
    }

    /**
     * Runs on the main thread in the lifecycle scope, so it is cancelled with the activity; only
     * the database query moves to the IO dispatcher.
     */
    private fun loadJournalsAndAppWidgetConfigure() {
        lifecycleScope.launch {
            adapter.appWidgetJournals = fetchJournals()

            val widgetPreferences = PreferenceManager.getDefaultSharedPreferences(this@AppWidgetConfigureActivity)
            // A missing preference falls back to LIGHT; the stored text is the enum name written
            // by onConfirm.
            val style = widgetPreferences.getString("widget_style", "LIGHT")
                ?.let { AppWidgetStyle.valueOf(it) }
                ?: AppWidgetStyle.LIGHT
            // Setting isChecked here triggers the checked-change listeners, which apply the
            // matching preview colours and the adapter style.
            when (style) {
                AppWidgetStyle.LIGHT -> {
                    binding.appWidgetConfigureStyleLightRadioButton.isChecked = true
                    binding.appWidgetConfigureStyleDarkRadioButton.isChecked = false
                }
                AppWidgetStyle.DARK -> {
                    binding.appWidgetConfigureStyleLightRadioButton.isChecked = false
                    binding.appWidgetConfigureStyleDarkRadioButton.isChecked = true
                }
                else -> {
                    // No need to do anything
                }
            }

            val transparency = widgetPreferences.getInt("widget_transparency", 0)
            // Assigning progress runs onProgressChanged, which updates the percentage label and
            // the card alpha.
            binding.appWidgetConfigureTransparencySeekBar.progress = transparency
        }
    }

    /**
     * Builds a Sunday-first, six-week grid for the current month, holding a cell for each day and
     * null for each blank.
     */
    private suspend fun fetchJournals(): List<AppWidgetJournal?> {
        val today = LocalDate.now()

        // Queries the journals between the first and the last day of the current month, given as
        // epoch days.
        val journalEntities = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(this@AppWidgetConfigureActivity)
                .journalDao()
                .getByMonth(
                    today.withDayOfMonth(1).toEpochDay(),
                    today.withDayOfMonth(today.lengthOfMonth()).toEpochDay()
                )
        }

        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, and taking it mod 7 turns Sunday
        // into 0, giving the count of leading blanks. A month starting on Wednesday gets 3 blanks,
        // so day 1 sits at index 3; with 31 days the last day sits at 3 + 31 - 1 = 33, and indices
        // 34 to 41 are null. The worst case, a Saturday start with 31 days, ends at index 36,
        // which still fits in 42.
        val firstDayOfWeekBlankLength = today.withDayOfMonth(1).dayOfWeek.value % 7
        val firstDayOfWeekIndex = firstDayOfWeekBlankLength
        val lastDayOfWeekIndex = firstDayOfWeekBlankLength + today.lengthOfMonth() - 1

        // 6 weeks of 7 days; cells outside the current month are null
        return mutableListOf<AppWidgetJournal?>().apply {
            repeat(42) { index ->
                if (index in firstDayOfWeekIndex..lastDayOfWeekIndex) {
                    val date = today.withDayOfMonth(index - firstDayOfWeekIndex + 1)

                    // Days with no journal get a null emotion; if several journals share a date,
                    // the first returned wins.
                    val emotion = journalEntities.firstOrNull { it.date == date.toEpochDay() }
                        ?.let { Emotion.fromRawValue(it.emotion) }

                    val isToday = date == today

                    // Indices arrive in order from 0, so inserting at index is the same as
                    // appending.
                    add(index, AppWidgetJournal(date, emotion, isToday))
                } else {
                    add(index, null)
                }
            }
        }
    }

    /**
     * finish() does not end this method, so the home-screen launch below still runs after the
     * activity is marked to close.
     */
    private fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()

        val isChanging = intent.getBooleanExtra(
            "configurationChange",
            false
        )
        // When the intent carries a true configurationChange extra, the user is sent to the home
        // screen as well as the activity closing.
        if (isChanging) {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    private fun onConfirm() {
        val context: Context = this

        val widgetPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Anything other than the light button being checked is saved as DARK.
        val widgetStyle = if (binding.appWidgetConfigureStyleLightRadioButton.isChecked) AppWidgetStyle.LIGHT else AppWidgetStyle.DARK
        val widgetTransparency = binding.appWidgetConfigureTransparencySeekBar.progress
        widgetPreferences.edit().run {
            putString("widget_style", widgetStyle.name)
            putInt("widget_transparency", widgetTransparency)
            // The widget now shows the current month, so next/previous page from it.
            putLong("widget_display_month", LocalDate.now().withDayOfMonth(1).toEpochDay())
            // commit writes synchronously, so the stored settings are in place before the widget
            // update below runs.
            commit()
        }

        val appWidgetManager = AppWidgetManager.getInstance(this)
        val today = LocalDate.now()
        // The grid passed here is whatever the loading coroutine placed in the adapter, so the
        // widget shows the same cells as the preview.
        updateAppWidget(context, appWidgetManager, appWidgetId, today,
            adapter.appWidgetJournals, widgetStyle, widgetTransparency)

        // The widget id is returned with RESULT_OK, as the app widget configuration contract
        // expects.
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))

        val isChanging = intent.getBooleanExtra(
            "configurationChange",
            false
        )
        if (isChanging) {
            Timber.d("configurationChange")
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        // Called last, after the result is set and any home-screen launch is started.
        finish()
    }
}
