/*
 * Runs Firebase setup during androidx.startup by calling FirebaseApp.initializeApp with the
 * supplied context, and declares no prerequisite initializers.
 */
package com.cyritec.haema.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }
}
