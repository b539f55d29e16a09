/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage), which is
 * not served here. A reference is a slash-separated path in the bucket: child(...) appends to it,
 * getFile(file) starts downloading it into a local file, and activeDownloadTasks lists the running
 * downloads at or below it (all of them for the root reference).
 */
package com.google.firebase.storage

import java.io.File

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    internal val path: String,
) {

    fun child(pathString: String): StorageReference {
        val joined = "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/")
        return StorageReference(storage, joined)
    }

    /** Starts the download at once, off the main thread; the listeners run on the main thread. */
    fun getFile(destinationFile: File): FileDownloadTask {
        require(path.isNotEmpty()) { "Cannot download the root of the bucket" }
        return FileDownloadTask(storage, path, destinationFile).also(storage::startDownload)
    }

    val activeDownloadTasks: List<FileDownloadTask>
        get() = storage.downloadsUnder(path)
}
