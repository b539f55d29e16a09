/*
 * Applies the user's saved language before any resources load and then keeps the app's night mode
 * in step with the stored uiMode. It also attaches the Koin-provided lifecycle observer to the
 * whole process, so foreground changes are seen across all activities. Theme and typeface values
 * come from HaemaAppViewModel, whose LiveData is observed for the life of the process.
 */
package com.cyritec.haema.app

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import timber.log.Timber

open class HaemaApp : Application() {

    /**
     * Resolved lazily without locking, on its first use in onCreate.
     */
    private val viewModel by inject<HaemaAppViewModel>(mode = LazyThreadSafetyMode.NONE)

    // 저장된 언어 설정을 앱 로케일로 적용
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val sp = PreferenceManager.getDefaultSharedPreferences(base)
        // A missing "language" key gives the empty list, which lets the app follow the system
        // locales, while a tag such as "ko" yields a one-entry list.
        val locales = sp.getString("language", null)
            ?.let { LocaleListCompat.forLanguageTags(it) }
            ?: LocaleListCompat.getEmptyLocaleList()
        Timber.d("앱 언어 설정 : ${sp.getString("language", null)}")
        AppCompatDelegate.setApplicationLocales(locales)
    }

    override fun onCreate() {
        super.onCreate()
        // Registered on the process owner, so onStart fires when the first activity becomes
        // visible rather than once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(getKoin().get<LifecycleObserver>())
        // 값이 없으면 기본값 설정
        viewModel.uiMode.observeForever { uiMode ->
            if (uiMode != null) {
                applyTheme(uiMode)
            } else {
                viewModel.updateUIMode("default")
            }
        }
    }

    /**
     * This is null until the view model's typeface LiveData holds a value.
     */
    val applicationTypeface: Typeface?
        get() = viewModel.typeface.value

    // uiMode 값에 따라 앱에 테마 적용
    private fun applyTheme(themeColor: String) {
        // Any string other than the three below is ignored and leaves the current night mode
        // unchanged.
        when (themeColor) {

            // 밝은 테마 사용
            "light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            // 어두운 테마 사용
            "dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            // 시스템의 기본 테마 사용
            "default" -> {
                // Below API 29, night mode is tied to battery saver instead of following the
                // system.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
            }
        }
    }

}
