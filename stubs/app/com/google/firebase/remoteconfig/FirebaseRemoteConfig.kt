/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
 * which is not served here. It keeps three maps of string values: the in-app defaults (read from
 * an XML resource of <defaultsMap><entry><key/><value/></entry></defaultsMap>), the last fetched
 * values and the activated ones. fetchAndActivate() does a plain HTTP GET of the URL set as
 * `remote_config_url` in the app's assets/koin.properties (the project's local stub server, which
 * answers a flat JSON object of string values), off the main thread, and completes a real
 * play-services Task, so listeners added with an Activity or without an executor run on the main
 * thread. A value is read as the activated one, else the default, else "".
 * Only the members the app calls are here (plus the getValue behind the ktx `get` operator).
 */
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Properties
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {

    private val lock = Any()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    /** Values of the last successful fetch, and when it happened (0 = never). */
    private var fetched: Map<String, String>? = null
    private var lastFetchMillis = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the defaults XML resource now (it is small), so they apply at once. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        defaults = readDefaults(app.applicationContext, resourceId)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * Fetches the values (unless the last fetch is younger than the minimum fetch interval, when
     * the fetched values are reused) and activates them. The Task's result is true when the
     * activated values changed, false when they were already active; it fails on a network or
     * parse error, leaving the active values as they were.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        val intervalMillis = settings.minimumFetchIntervalInSeconds * 1000L
        executor.execute {
            try {
                val reuse = synchronized(lock) {
                    fetched?.takeIf { System.currentTimeMillis() - lastFetchMillis < intervalMillis }
                }
                val values = reuse ?: fetchValues().also {
                    synchronized(lock) {
                        fetched = it
                        lastFetchMillis = System.currentTimeMillis()
                    }
                }
                val changed = synchronized(lock) {
                    (values != activated).also { activated = values }
                }
                source.setResult(changed)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** The value behind the ktx `remoteConfig[key]` operator. */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(activated[key] ?: defaults[key] ?: "")

    private fun fetchValues(): Map<String, String> {
        val url = readSetting(app.applicationContext, URL_KEY)
            ?: throw IOException("$URL_KEY is not set in assets/$SETTINGS_FILE")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Accept", "application/json")
            val status = connection.responseCode
            if (status != HttpURLConnection.HTTP_OK) {
                throw IOException("Remote config fetch from $url answered HTTP $status")
            }
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val json = JsonParser.parseString(body)
            if (!json.isJsonObject) throw IOException("Remote config answer is not a JSON object")
            val values = LinkedHashMap<String, String>()
            for ((key, value) in json.asJsonObject.entrySet()) {
                when {
                    value.isJsonNull -> Unit
                    value.isJsonPrimitive -> values[key] = value.asString
                    else -> values[key] = value.toString()
                }
            }
            return values
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val URL_KEY = "remote_config_url"
        private const val SETTINGS_FILE = "koin.properties"
        private const val TIMEOUT_MILLIS = 60_000

        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "remote-config-stand-in").apply { isDaemon = true }
        }

        private var instance: FirebaseRemoteConfig? = null

        /** One instance per FirebaseApp; a new default app (e.g. in a new test) gets a fresh one. */
        @Synchronized
        internal fun instanceFor(app: FirebaseApp): FirebaseRemoteConfig =
            instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }

        private fun readSetting(context: Context, key: String): String? = try {
            Properties().apply {
                context.assets.open(SETTINGS_FILE).use { load(it) }
            }.getProperty(key)?.trim()?.takeIf { it.isNotEmpty() }
        } catch (e: IOException) {
            null
        }

        private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
            val values = LinkedHashMap<String, String>()
            val parser: XmlResourceParser = context.resources.getXml(resourceId)
            try {
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            tag = parser.name
                            if (tag == "entry") {
                                key = null
                                value = null
                            }
                        }
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = parser.text.trim()
                            "value" -> value = parser.text
                        }
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry" && !key.isNullOrEmpty()) {
                                values[key] = value ?: ""
                            }
                            tag = null
                        }
                    }
                    event = parser.next()
                }
            } finally {
                parser.close()
            }
            return values
        }
    }
}
