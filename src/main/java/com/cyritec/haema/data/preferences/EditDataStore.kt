/*
 * Applies the transform from dataStoreEdit() to this DataStore as one suspending edit.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun DataStore<Preferences>.editDataStore() {
  this.edit(dataStoreEdit())
}
