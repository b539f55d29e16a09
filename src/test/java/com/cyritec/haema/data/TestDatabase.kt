package com.cyritec.haema.data

import com.cyritec.haema.data.database.AppDatabase
import org.robolectric.RuntimeEnvironment

/**
 * AppDatabase keeps one instance per process, and Robolectric runs every test in the same process
 * with a new application and files folder: each test starts from a new instance.
 */
object TestDatabase {

    fun reset() {
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    fun open(): AppDatabase {
        reset()
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    }
}
