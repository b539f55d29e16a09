package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists whether the notification is registered. */
internal fun MutablePreferences.setNotification(registered: Boolean) {
    // This overwrites the earlier flag. False is stored, not removed.
    this[HaemaDataStore.NOTIFICATION_REGISTER] = registered
}
