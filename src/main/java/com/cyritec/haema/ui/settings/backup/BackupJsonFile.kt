/*
 * Converts the local data to its remote form, serializes it to JSON with Gson and writes it to
 * haema_backup.json in the backup directory. It returns that single file in a list.
 */
package com.cyritec.haema.ui.settings.backup

import com.google.gson.Gson
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.ui.settings.backup.models.toRemoteData
import com.cyritec.haema.util.extensions.getBackUpDirectory
import java.io.File

/*
        dataをjsonに変換してバックアップ用ディレクトリに保存
         */
private suspend fun BackupFragment.jsonFile(
    localData: LocalData,
): List<File> {


    val json = localData.toRemoteData().let { remoteData ->
        val context = requireContext()
        val directory = context.getBackUpDirectory()
        val backupFile = File(directory, "haema_backup.json").apply {
            if (!exists()) {
                createNewFile()
            }
        }
        val jsonWrite = Gson().toJson(remoteData)
        // writeText replaces any earlier content of the backup file.
        backupFile.writeText(jsonWrite)

        backupFile
    }
    return listOf(json)

}
