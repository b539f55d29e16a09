/*
 * Extensions on the Google Drive client that keep a backup zip in the app's hidden appDataFolder
 * space. appDataFolder() lists that space with only the id, name and modifiedTime fields, and each
 * other function starts from that listing. Upload updates the file with the same name if it exists
 * and otherwise creates one there. Download finds that file by name and streams its content into
 * the given local file.
 */
package com.cyritec.haema.ui.settings.backup.extension

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.FileOutputStream
import java.util.Collections
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal const val BACK_UP_ZIP_FILE_NAME = "haema_backup.zip"

internal fun Drive.appDataFolder() = files().list()
    .setSpaces("appDataFolder")
    .setFields("files(id,name,modifiedTime)")
    .execute()

/**
 * Takes the newest modifiedTime of every listed file, not only the zip, and turns those epoch
 * milliseconds into local time in the device zone. It returns null when the space is empty.
 */
internal fun Drive.getLastBackupTime(): LocalDateTime? {
    return appDataFolder()
        .files
        .maxOfOrNull { it.modifiedTime.value }
        ?.let { Instant.ofEpochMilli(it) }
        ?.let { ZonedDateTime.ofInstant(it, ZoneId.systemDefault()) }
        ?.toLocalDateTime()
}

internal fun Drive.uploadBackupFile(file: java.io.File): File {
    val existingFile = appDataFolder()
            .files
            .firstOrNull { it.name ==  BACK_UP_ZIP_FILE_NAME}

    val metaData = File().apply { name = BACK_UP_ZIP_FILE_NAME }
    val content = FileContent("application/zip", file)
    val fields = "id,name,modifiedTime"

    // A new file needs appDataFolder as its parent to land in that space. Updating by the existing
    // id replaces the content instead of adding a second file with the same name.
    return if(existingFile == null) {
        metaData.parents = Collections.singletonList("appDataFolder")
        files().create(metaData, content)
    } else {
        files().update(existingFile.id, metaData, content)
    }
        .setFields(fields)
        .setPrettyPrint(true)
        .execute()
}

internal fun Drive.downloadBackupFile(destination: java.io.File): java.io.File {
    val file = appDataFolder()
        .files
        .firstOrNull { it.name == BACK_UP_ZIP_FILE_NAME }
        ?: throw BackUpFileNotFoundException
    val request = files().get(file.id)
    FileOutputStream(destination).use {
        request.executeMediaAndDownloadTo(it)
    }

    return destination
}
