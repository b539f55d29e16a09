/*
 * Packs files into a zip archive and extracts one, both on the IO dispatcher. zip stores each file
 * as a top-level entry under its bare name, and unzip writes each entry back under one directory
 * and returns the files in entry order.
 */
package com.cyritec.haema.ui.settings.backup.extension

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun zip(
    files: List<File>,
    destination: File
): File = withContext(Dispatchers.IO) {
    FileOutputStream(destination).use { fileStream ->
        ZipOutputStream(fileStream).use { zip ->
            files.forEach { file ->
                try {
                    // The whole file is read into memory before writing, and a file whose name
                    // repeats an earlier entry makes putNextEntry throw.
                    FileInputStream(file).use { input ->
                        zip.putNextEntry(ZipEntry(file.name))
                        zip.write(input.readBytes())
                        zip.closeEntry()
                    }
                } catch (e: Exception) {
                    // A failing file is recorded and skipped, so the archive can hold fewer
                    // entries than files given.
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }
    return@withContext destination
}

suspend fun unzip(file: File, directory: File): List<File> = withContext(Dispatchers.IO) {
    ZipFile(file).use { zipFile ->
        val entries = Collections.list(zipFile.entries())
        entries.map { entry ->
            zipFile.getInputStream(entry).use { inputStream ->
                val outFile = File(directory, entry.name)
                // Refuse entries whose path would leave the target directory
                if (!outFile.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                    throw SecurityException("Zip entry outside target directory: ${entry.name}")
                }
                // createNewFile leaves an existing file in place, and the stream below then
                // overwrites its contents.
                outFile.createNewFile()
                FileOutputStream(outFile).use { output ->
                    inputStream.copyTo(output)
                }
                outFile
            }
        }
    }
}
