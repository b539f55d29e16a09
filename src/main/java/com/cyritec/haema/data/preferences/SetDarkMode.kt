package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists the dark-mode choice; a null [darkMode] removes it. */
internal fun MutablePreferences.setDarkMode(darkMode: String?) {
    // Null removes the key, so a later read gets null rather than a stale choice.
    if (darkMode != null) this[HaemaDataStore.DARK_MODE] = darkMode else remove(HaemaDataStore.DARK_MODE)
}
