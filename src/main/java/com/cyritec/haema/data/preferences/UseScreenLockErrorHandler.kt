/*
 * Handles errors on a DataStore preferences flow. An IOException is logged and replaced by a
 * single empty Preferences emission, so collectors see missing keys instead of failing. Any other
 * throwable is rethrown.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 画面ロックのデータストアの読み取りエラーをハンドリングします。
 *
 * @param collector エラーが発生した場合の FlowCollector
 * @param throwable エラーが発生した場合の例外
 */
internal suspend fun useScreenLockErrorHandler(collector: FlowCollector<Preferences>, throwable: Throwable) {
    if (throwable is IOException) {
        Timber.d(throwable, "load data store failed")
        val emptyPreferences = emptyPreferences()
        collector.emit(emptyPreferences)
    } else {
        throw throwable
    }
}
