package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists the app-lock password; a null [password] clears it. */
internal fun MutablePreferences.setPassword(password: String?) {
    // Null removes the key, so a cleared password leaves no stored value behind.
    if (password != null) this[HaemaDataStore.PASSWORD] = password else remove(HaemaDataStore.PASSWORD)
}
