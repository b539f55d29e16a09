/*
 * Recovers a Preferences flow from read failures by turning an IOException into one empty
 * Preferences emission, so callers see defaults.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.io.IOException

internal class BiometricLoadFailureHandler {

    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        //取得資料有問題給預設值
        if (e is IOException) {
            Timber.d(e, "load data store failed")
            collector.emit(emptyPreferences())
        } else {
            // Any other error is rethrown and reaches the flow's collector.
            throw e
        }
    }
}
