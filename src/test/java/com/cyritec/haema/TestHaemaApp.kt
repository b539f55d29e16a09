package com.cyritec.haema

import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.cyritec.haema.app.HaemaApp
import com.cyritec.haema.data.TestDatabase
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * The host's part of the app's start under Robolectric, which creates no content provider before
 * Application.onCreate: it creates androidx.startup's provider (the app's initializers, Koin among
 * them) and then starts the app. Robolectric runs every test in one process, so what the app keeps
 * per process (Koin, Firebase, the database, FileProvider's roots) starts anew for each test's application.
 */
class TestHaemaApp : HaemaApp() {

    override fun onCreate() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        TestDatabase.reset()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // androidx.startup runs each initializer once per process and remembers it.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
