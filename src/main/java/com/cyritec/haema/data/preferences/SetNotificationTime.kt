package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists the notification time; a null [time] removes it. */
internal fun MutablePreferences.setNotificationTime(time: Long?) {
    // Null removes the key instead of storing zero, so zero stays a real time.
    if (time != null) this[HaemaDataStore.NOTIFICATION_TIME] = time else remove(HaemaDataStore.NOTIFICATION_TIME)
}
