/*
 * Overwrites the stored PURCHASED flag in a mutable preferences snapshot.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the purchased flag. */
internal fun MutablePreferences.setPurchased(purchased: Boolean) {
    // Both true and false are stored, so the key is never removed.
    this[HaemaDataStore.PURCHASED] = purchased
}
