package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Persists the chosen font file name; a null [fontFileName] removes it. */
internal fun MutablePreferences.setFontFileName(fontFileName: String?) {
    // Only null drops the key. An empty string would still be stored.
    if (fontFileName != null) this[HaemaDataStore.FONT_NAME] = fontFileName else remove(HaemaDataStore.FONT_NAME)
}
