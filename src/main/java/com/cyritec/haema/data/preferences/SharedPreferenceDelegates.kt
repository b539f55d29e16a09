/*
 * Property delegates that back a property with one SharedPreferences key. Reading the property
 * reads the stored value, and assigning to it writes straight through. Each read goes to the
 * preferences, so no copy is cached.
 */
package com.cyritec.haema.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean stored under [name] in [preferences], [defaultValue] while unset.
 */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences.getBoolean(name, defaultValue)

    /**
     * edit applies asynchronously by default, so the new value is seen in memory at once and
     * reaches disk later.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        preferences.edit { putBoolean(name, value) }
}

/**
 * A String stored under [name] in [preferences]; setting null removes it.
 */
class StringPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    /**
     * After a null is set the key is removed, so this read returns defaultValue again.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.getString(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
        preferences.edit { if (value == null) remove(name) else putString(name, value) }
}
