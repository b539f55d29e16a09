/*
 * Overwrites the stored BIOMETRIC flag in a mutable preferences snapshot.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the biometric-unlock toggle. */
internal fun MutablePreferences.setBiometric(biometric: Boolean) {
    // Both true and false are stored, so the key is never removed.
    this[HaemaDataStore.BIOMETRIC] = biometric
}
