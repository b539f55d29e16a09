package com.cyritec.haema.ui.settings.backup.extension

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * 앱 전용 폴더의 파일 목록을 가져옵니다.
 */
suspend fun Drive.listAppData(): FileList {
    // Drive client calls block on network I/O.
    return withContext(Dispatchers.IO) {
        // Only id, name and modifiedTime are requested, so other properties stay null.
        files().list()
            .setSpaces("appDataFolder")
            .setFields("files(id,name,modifiedTime)")
            .execute()
    }
}

/**
 * 파일을 앱 전용 폴더에 업로드합니다.
 * 이미 존재하는 경우 덮어씁니다.
 */
suspend fun Drive.uploadFile(
    file: File
): com.google.api.services.drive.model.File = withContext(Dispatchers.IO) {
    val list = listAppData()
    val fileMetadata = com.google.api.services.drive.model.File()
        .setName("haema_backup.zip")
    val fileContent = FileContent("application/zip", file)

    // If several files share this name, only the first listed is overwritten.
    val existingFile = list.files.find { it.name == "haema_backup.zip" }
    val request = if (existingFile == null) {
        // Only a new file names its folder; the credential reaches the app data folder alone.
        files().create(fileMetadata.setParents(listOf("appDataFolder")), fileContent)
    } else {
        files().update(existingFile.id, fileMetadata, fileContent)
    }
    request.setFields("id,name,modifiedTime").execute()
}

/**
 * 파일을 다운로드하여 지정된 파일에 저장합니다.
 * 해당 파일이 존재하지 않는 경우 null을 반환합니다.
 */
suspend fun Drive.downloadFile(destination: File): File? = withContext(Dispatchers.IO) {
    val list = listAppData()
    val targetFile = list.files.find { it.name == "haema_backup.zip" }

    if (targetFile != null) {
        // Truncates any existing destination, and use closes the stream even on failure.
        FileOutputStream(destination).use { outputStream ->
            files().get(targetFile.id).executeMediaAndDownloadTo(outputStream)
        }
        destination
    } else {
        null
    }
}

/**
 * 가장 최근에 업데이트 된 파일의 수정 시간을 가져옵니다.
 * 해당 파일이 존재하지 않는 경우 null을 반환합니다.
 */
suspend fun Drive.getLastModifiedTime(): LocalDateTime? = withContext(Dispatchers.IO) {
    val list = listAppData()
    // modifiedTime.value is epoch milliseconds, and the newest duplicate wins.
    val lastModifiedFile = list.files.filter { it.name == "haema_backup.zip" }.maxOfOrNull { it.modifiedTime.value }

    // Shown in the device's default zone, and the zone is then dropped.
    lastModifiedFile?.let { modifiedTime ->
        ZonedDateTime
            .ofInstant(Instant.ofEpochMilli(modifiedTime), ZoneId.systemDefault())
            .toLocalDateTime()
    }
}
