/*
 * Chooses a date-time pattern for the backup screen from the app locale's language code: Korean
 * gets a Korean pattern, and every other language gets the English one.
 */
package com.cyritec.haema.ui.settings.backup.extension

import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.util.extension.applicationLocale
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

/**
 * Builds a new formatter on each read.
 */
val BackupRestoreFragment.dateTimeFormatter: DateTimeFormatter
    get() {
        // Throws if the fragment is not attached.
        val context = requireContext()
        val lang = context.applicationLocale.language
        return when (lang) {
            KOREAN -> DateTimeFormatter.ofPattern("yyyy. M. d. a h:mm", Locale.KOREAN)
            ENGLISH -> DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm a", Locale.ENGLISH)
            else -> DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm a", Locale.ENGLISH)
        }
    }


private const val ENGLISH = "en"
private const val KOREAN = "ko"
