/*
 * Wraps one Preferences DataStore holding the app's settings: purchase state, screen lock with
 * passcode and biometric flags, banner and introduction flags, font, dark mode, text size, and a
 * notification's registration, message and time. Each setting is read through its own Flow. That
 * Flow maps the shared data stream to one typed key, supplies false or null when the key is
 * absent, and drops repeated values. Each update function writes its key through an atomic edit.
 * The typed keys in the companion object are shared by the flows and the writers.
 */
package com.cyritec.haema.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException

class HaemaDataStore(context: Context) {
    /**
     * The store file is files/datastore/haema.preferences_pb. The migration copies the old
     * SharedPreferences keys once and deletes that file when it is left empty.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(
            SharedPreferencesMigration(
                context,
                "com.cyritec.haema.data.preference"
            )
        ),
        produceFile = { context.applicationContext.preferencesDataStoreFile("haema") }
    ).apply {
        // Reading the first value at construction makes DataStore open the file and run the
        // SharedPreferences migration in the background. The file is then loaded ahead of the
        // first collector rather than on demand. This job is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            data.first()
        }
    }

    /**
     * Every edit of any key emits a whole new Preferences. distinctUntilChanged keeps this flow
     * quiet unless its own value changes: after updateTextSize(14f) the data re-emits, but
     * purchased is still false, so nothing is sent. flowOn moves the reading and mapping upstream
     * onto the IO dispatcher.
     */
    val purchased: Flow<Boolean> = dataStore.data.catch { handleError(it) }
        .map { it[PURCHASED] ?: false }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val useScreenLock: Flow<Boolean> = dataStore.data.catch { handleError(it) }
        .map { it[IS_LOCK] ?: false }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * Null when no passcode is stored; unlike the Boolean flows there is no default.
     */
    val passcode: Flow<String?> = dataStore.data.catch { handleError(it) }
        .map { it[PASSWORD] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val biometric: Flow<Boolean> = dataStore.data.catch { handleError(it) }
        .map { it[BIOMETRIC] ?: false }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val shouldShowBanner: Flow<Boolean> = dataStore.data.catch { handleError(it) }
        .map { it[SHOULD_SHOW_BANNER] ?: false }
        .distinctUntilChanged()

    val shouldShowIntroductionUpdated: Flow<Boolean> =
        dataStore.data.catch { handleError(it) }
            .map { it[SHOULD_SHOW_INTRODUCTION_UPDATED] ?: false }
            .distinctUntilChanged()

    /**
     * FONT_NAME uses the same key string as FONT_FILE_NAME, so this flow reads the entry stored
     * under font_file_name.
     */
    val fontName: Flow<String?> = dataStore.data.catch { handleError(it) }
        .map { it[FONT_NAME] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val darkMode: Flow<String?> = dataStore.data.catch { handleError(it) }
        .map { it[DARK_MODE] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val textSize: Flow<Float?> = dataStore.data.catch { handleError(it) }
        .map { it[TEXT_SIZE] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val notification: Flow<Boolean> = dataStore.data.catch { handleError(it) }
        .map { it[NOTIFICATION_REGISTER] ?: false }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val notificationMessage: Flow<String?> = dataStore.data.catch { handleError(it) }
        .map { it[NOTIFICATION_MESSAGE] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * Null when the key is absent, which updateNotificationTime(null) brings about by removing it.
     */
    val notificationTime: Flow<Long?> = dataStore.data.catch { handleError(it) }
        .map { it[NOTIFICATION_TIME] }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    // A read failure yields empty preferences; anything else is rethrown.
    private suspend fun FlowCollector<Preferences>.handleError(exception: Throwable) {
        // Only IOException is absorbed. Emitting empty preferences sends each mapped flow its
        // default, false or null, instead of failing the collector.
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }

    /**
     * edit runs a read-modify-write as one transaction and suspends until the new data is
     * persisted. The change then reaches the flows above that read this key.
     */
    suspend fun updatePurchased(purchased: Boolean) {
        dataStore.edit { it[PURCHASED] = purchased }
    }

    suspend fun updateIsLock(isLock: Boolean) {
        dataStore.edit { it[IS_LOCK] = isLock }
    }

    /**
     * A null password is passed through to setPassword unchanged.
     */
    suspend fun updatePassword(password: String?) {
        dataStore.edit { it.setPassword(password) }
    }

    suspend fun updateBiometric(biometric: Boolean) {
        dataStore.edit { it[BIOMETRIC] = biometric }
    }

    suspend fun updateShouldShowBanner(show: Boolean) {
        dataStore.edit { it[SHOULD_SHOW_BANNER] = show }
    }

    suspend fun updateShouldShowIntroductionUpdated(show: Boolean) {
        dataStore.edit { it[SHOULD_SHOW_INTRODUCTION_UPDATED] = show }
    }

    suspend fun updateFontFileName(fontFileName: String?) {
        dataStore.edit { it.setFontFileName(fontFileName) }
    }

    /**
     * Takes a non-null string, so this writer has no way to clear the key.
     */
    suspend fun updateDarkMode(darkMode: String) {
        dataStore.edit { it[DARK_MODE] = darkMode }
    }

    suspend fun updateTextSize(size: Float) {
        dataStore.edit { it[TEXT_SIZE] = size }
    }

    suspend fun updateNotification(registered: Boolean) {
        dataStore.edit { it[NOTIFICATION_REGISTER] = registered }
    }

    suspend fun updateNotificationMessage(message: String) {
        dataStore.edit { it[NOTIFICATION_MESSAGE] = message }
    }

    suspend fun updateNotificationTime(time: Long?) {
        // Null removes the entry, so notificationTime emits null afterwards; any other value
        // overwrites it.
        dataStore.edit {
            if (time == null) {
                it.remove(NOTIFICATION_TIME)
            } else {
                it[NOTIFICATION_TIME] = time
            }
        }
    }

    /**
     * Key names are the stored entry names. They must match the names the migration copies from
     * the old SharedPreferences, or those values will not be read; renaming a key leaves its
     * stored value behind under the old name.
     */
    companion object {
        val PURCHASED = booleanPreferencesKey("purchased")
        val IS_LOCK = booleanPreferencesKey("is_lock")
        val PASSWORD = stringPreferencesKey("password")
        val BIOMETRIC = booleanPreferencesKey("biometric")
        val SHOULD_SHOW_BANNER = booleanPreferencesKey("should_show_banner")
        val SHOULD_SHOW_INTRODUCTION_UPDATED =
            booleanPreferencesKey("should_show_introduction_updated")
        val FONT_FILE_NAME = stringPreferencesKey("font_file_name")
        val DARK_MODE = stringPreferencesKey("dark_mode")
        val FONT_NAME = stringPreferencesKey("font_file_name")
        val TEXT_SIZE = floatPreferencesKey("text_size")
        val NOTIFICATION_REGISTER = booleanPreferencesKey("notification_register")
        val NOTIFICATION_MESSAGE = stringPreferencesKey("notification_message")
        val NOTIFICATION_TIME = longPreferencesKey("notification_time")
    }
}
