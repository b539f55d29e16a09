package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists the notification message; a null [message] removes it. */
internal fun MutablePreferences.setNotificationMessage(message: String?) {
    // Removing on null keeps an earlier message from outliving a cleared setting.
    if (message != null) this[HaemaDataStore.NOTIFICATION_MESSAGE] = message else remove(HaemaDataStore.NOTIFICATION_MESSAGE)
}
