/*
 * Backs PreferenceStorage with the app's default SharedPreferences. Each interface property is a
 * delegated property built from the shared preferences object, one key from the companion object
 * and a third argument. Flags use BooleanPreference and text values use StringPreference.
 */
package com.cyritec.haema.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * [PreferenceStorage] の実装クラスです。
 * [SharedPreferences] を使用して、ユーザーの設定をアプリの SharedPreferences に保存します。
 *
 * @param context アプリの [Context]。 [SharedPreferences] の取得などに使用します
 */
class HaemaPreferenceStorage(context: Context) : PreferenceStorage {

    /**
     * These strings are the names stored in the preferences file, so renaming one leaves any value
     * saved under the old name unread.
     */
    companion object {
        /** 広告が表示されるかどうかに関するプロパティキーです。 */
        private const val SHOW_BANNER = "showBanner"

        /** 購入者かどうかに関するプロパティキーです。 */
        private const val HAS_PURCHASED = "hasPurchased"

        /** アプリがロックされているかに関するプロパティキーです。 */
        private const val IS_LOCKED = "isLocked"

        /** 設定されたパスコードに関するプロパティキーです。 */
        private const val PASSCODE = "passcode"

        /** バイオメトリクス認証を使用するかに関するプロパティキーです。 */
        private const val USE_BIOMETRIC = "useBiometric"

        /** 使用するフォントファイルの名前に関するプロパティキーです。 */
        private const val FONT_FILE_NAME = "fontFileName"

        /** アプリのUIモードに関するプロパティキーです。 */
        private const val UI_MODE = "uiMode"

        /** アプリで使用する言語に関するプロパティキーです。 */
        private const val LANGUAGE = "language"

        /** 価格情報に関するプロパティキーです。 */
        private const val PRICE = "price"

        /** ムービーAPIの警告を表示するかどうかに関するプロパティキーです。 */
        private const val SHOULD_SHOW_MOVIE_API_WARNING = "should_show_movie_api_warning"
    }

    /**
     * The delegates below take this property as a constructor argument, so it is first read, and
     * the default preferences fetched, while the instance is being constructed.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override var showBanner by BooleanPreference(sharedPreferences, SHOW_BANNER, true)

    override var hasPurchased by BooleanPreference(sharedPreferences, HAS_PURCHASED, false)

    override var isLocked by BooleanPreference(sharedPreferences, IS_LOCKED, false)

    override var passcode by StringPreference(sharedPreferences, PASSCODE, null)

    override var useBiometricAuthentication by BooleanPreference(sharedPreferences, USE_BIOMETRIC, false)

    override var fontFileName by StringPreference(sharedPreferences, FONT_FILE_NAME, null)

    /**
     * Unlike the other string properties, uiMode gets "dark" rather than null as its third
     * argument.
     */
    override var uiMode by StringPreference(sharedPreferences, UI_MODE, "dark")

    override var language by StringPreference(sharedPreferences, LANGUAGE, null)

    override var price by StringPreference(sharedPreferences, PRICE, null)

    override var shouldShowMovieApiWarning by BooleanPreference(sharedPreferences, SHOULD_SHOW_MOVIE_API_WARNING, true)
}
