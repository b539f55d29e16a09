/*
 * Moves four stored values from keys built here by name onto the matching HaemaDataStore keys,
 * editing the given MutablePreferences in place. Each entry is read, removed, then rewritten, and
 * absent entries are skipped.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal class PreferencesMigrationAction {

    suspend operator fun invoke(preferences: MutablePreferences) {
        // The old entry is removed before the write, so if the HaemaDataStore key has the same
        // name, the value is kept rather than deleted.
        preferences[stringPreferencesKey("PASSWORD")]?.let { value ->
            preferences.remove(stringPreferencesKey("PASSWORD"))
            preferences[HaemaDataStore.PASSWORD] = value
        }

        preferences[booleanPreferencesKey("IS_LOCK")]?.let { value ->
            preferences.remove(booleanPreferencesKey("IS_LOCK"))
            preferences[HaemaDataStore.IS_LOCK] = value
        }

        preferences[booleanPreferencesKey("BIOMETRIC")]?.let { value ->
            preferences.remove(booleanPreferencesKey("BIOMETRIC"))
            preferences[HaemaDataStore.BIOMETRIC] = value
        }

        preferences[booleanPreferencesKey("PURCHASED")]?.let { value ->
            preferences.remove(booleanPreferencesKey("PURCHASED"))
            preferences[HaemaDataStore.PURCHASED] = value
        }
    }
}
