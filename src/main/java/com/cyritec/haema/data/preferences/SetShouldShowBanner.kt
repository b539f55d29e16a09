package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes whether the banner should be shown. */
internal fun MutablePreferences.setShouldShowBanner(shouldShowBanner: Boolean) {
    // False is stored explicitly, so the key stays present after this write.
    this[HaemaDataStore.SHOULD_SHOW_BANNER] = shouldShowBanner
}
