package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Falls back to [emptyPreferences] when reading the preferences fails with an [IOException].
 * Any other throwable is rethrown.
 */
internal suspend fun FlowCollector<Preferences>.emitEmptyOnIoError(e: Throwable) {
    // An IOException leaves readers with every key unset, so they fall back to defaults. Other
    // errors still propagate to the collector.
    if (e is IOException) emit(emptyPreferences()) else throw e
}
