/*
 * Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage), which is
 * not served here. It gives the root StorageReference and keeps the list of running downloads.
 * Files are fetched with a plain HTTP GET of `<storage_url><path>`, where `storage_url` is a setting
 * in the app's assets/koin.properties (the project's local stub server, e.g.
 * `storage_url=http://127.0.0.1:8089/`, serving GET /fonts/<fileName>), read as the Koin property
 * of that name once Koin has loaded the file (so a test can point it at its own server), else from
 * the file.
 */
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FirebaseStorage private constructor(private val app: FirebaseApp) {

    private val activeDownloads = CopyOnWriteArrayList<FileDownloadTask>()

    /** The root of the bucket; child(...) walks down from it. */
    val reference: StorageReference
        get() = StorageReference(this, "")

    internal fun downloadsUnder(path: String): List<FileDownloadTask> =
        activeDownloads.filter { path.isEmpty() || it.path == path || it.path.startsWith("$path/") }

    internal fun startDownload(task: FileDownloadTask) {
        activeDownloads.add(task)
        executor.execute(task::run)
    }

    internal fun finished(task: FileDownloadTask) {
        activeDownloads.remove(task)
    }

    /** `<storage_url>` + the path, each segment URL-encoded. */
    internal fun urlOf(path: String): URL {
        val base = GlobalContext.getOrNull()?.getProperty<String>(URL_KEY)?.trim() ?: try {
            Properties().apply {
                app.applicationContext.assets.open(SETTINGS_FILE).use { load(it) }
            }.getProperty(URL_KEY)?.trim()
        } catch (e: IOException) {
            null
        }
        if (base.isNullOrEmpty()) throw IOException("$URL_KEY is not set in assets/$SETTINGS_FILE")
        val encoded = path.split('/').joinToString("/") {
            URLEncoder.encode(it, "UTF-8").replace("+", "%20")
        }
        return URL(if (base.endsWith("/")) base + encoded else "$base/$encoded")
    }

    companion object {
        private const val URL_KEY = "storage_url"
        private const val SETTINGS_FILE = "koin.properties"

        private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "storage-stand-in").apply { isDaemon = true }
        }

        private var instance: FirebaseStorage? = null

        /** One instance per FirebaseApp; a new default app (e.g. in a new test) gets a fresh one. */
        @Synchronized
        internal fun instanceFor(app: FirebaseApp): FirebaseStorage =
            instance?.takeIf { it.app === app } ?: FirebaseStorage(app).also { instance = it }
    }
}
