/*
 * Converts the local data with toRemoteData, serialises the result to JSON with Gson and writes it
 * to the context's backup directory. The single file is returned in a list.
 */
package com.cyritec.haema.ui.settings.backup

import com.google.gson.Gson
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.ui.settings.backup.models.toRemoteData
import com.cyritec.haema.util.extensions.backUpDirectory
import java.io.File

internal class JsonFileWriter(
    private val localData: LocalData,
    private val fragment: BackupRestoreFragment
) {

    suspend fun write(): List<File> {
        val remoteData = toRemoteData(localData)

        // The file name is fixed, so each backup replaces the previous JSON content instead of
        // adding another file.
        val jsonFile = fragment.requireContext()
            .backUpDirectory
            .let { backupDir -> File(backupDir, "haema_backup.json") }
            .also { file -> if (!file.exists()) file.createNewFile() }

        val json = Gson().toJson(remoteData)

        jsonFile.writeText(json)

        return listOf(jsonFile)
    }
}
