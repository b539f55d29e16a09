/*
 * Overwrites the stored IS_LOCK flag in a mutable preferences snapshot.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the app-lock toggle. */
internal fun MutablePreferences.setIsLock(isLock: Boolean) {
    // False is stored as a value, not by removing the key.
    this[HaemaDataStore.IS_LOCK] = isLock
}
