/*
 * Lets a preferences flow survive read failures. IOException is logged and replaced by one empty
 * Preferences emission; anything else is rethrown.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Preferences>.handleNotificationLoadError(e: Throwable) {
  if (e is IOException) {
    Timber.d(e, "load data store failed")
    // Collectors then see no stored keys rather than a terminated flow.
    emit(emptyPreferences())
  } else {
    throw e
  }
}
