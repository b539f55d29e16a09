/*
 * Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase:firebase-storage), which is
 * not served here. It is a real play-services Task: a TaskCompletionSource tied to a
 * CancellationTokenSource does the bookkeeping, so success, failure and cancel listeners run on the
 * main thread (or on the given executor, or only while the given Activity is alive) exactly as the
 * Task API does it. Only the listener methods the app and Tasks.await use are here: the
 * complete-listener and continuation methods keep the Task base class's behaviour (unsupported). The download itself runs on a background thread: an HTTP GET of the
 * reference's URL into a hidden ".<name>.part" file next to the destination, renamed onto the
 * destination only when complete. Any HTTP status but 200, or an I/O error, fails the task;
 * cancel() stops it, removes the partial file and cancels the task.
 */
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.Executor

class FileDownloadTask internal constructor(
    private val storage: FirebaseStorage,
    internal val path: String,
    private val destination: File,
) : Task<FileDownloadTask.TaskSnapshot>() {

    /** What a successful download hands to its success listeners. */
    class TaskSnapshot internal constructor()

    private val lock = Any()
    private val cancellation = CancellationTokenSource()
    private val source = TaskCompletionSource<TaskSnapshot>(cancellation.token)
    private val task: Task<TaskSnapshot> = source.task

    private var finished = false
    private var canceled = false

    @Volatile
    private var connection: HttpURLConnection? = null

    /** Runs on a background thread of FirebaseStorage. */
    internal fun run() {
        val part = File(destination.parentFile, ".${destination.name}.part")
        try {
            if (isCancelRequested()) return
            val url = storage.urlOf(path)
            val conn = url.openConnection() as HttpURLConnection
            connection = conn
            try {
                conn.requestMethod = "GET"
                conn.connectTimeout = TIMEOUT_MILLIS
                conn.readTimeout = TIMEOUT_MILLIS
                val status = conn.responseCode
                if (status != HttpURLConnection.HTTP_OK) {
                    throw IOException("Download of $path from $url answered HTTP $status")
                }
                conn.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (!isCancelRequested()) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                        }
                    }
                }
            } finally {
                conn.disconnect()
                connection = null
            }
            synchronized(lock) {
                if (canceled) {
                    part.delete()
                    return
                }
                if (!part.renameTo(destination)) {
                    destination.delete()
                    if (!part.renameTo(destination)) throw IOException("Cannot write $destination")
                }
                finish()
                source.trySetResult(TaskSnapshot())
            }
        } catch (e: Exception) {
            part.delete()
            synchronized(lock) {
                if (canceled) return
                finish()
                source.trySetException(e)
            }
        }
    }

    /** Stops a running download; false when it had already ended. */
    fun cancel(): Boolean {
        synchronized(lock) {
            if (finished || canceled) return false
            canceled = true
            storage.finished(this)
            cancellation.cancel()
        }
        // Unblocks a read in progress; the worker then removes the partial file.
        connection?.disconnect()
        return true
    }

    private fun isCancelRequested(): Boolean = synchronized(lock) { canceled }

    private fun finish() {
        finished = true
        storage.finished(this)
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask =
        apply { task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in TaskSnapshot>,
    ): FileDownloadTask = apply { task.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in TaskSnapshot>,
    ): FileDownloadTask = apply { task.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(executor, listener) }

    override fun addOnCanceledListener(listener: OnCanceledListener): FileDownloadTask =
        apply { task.addOnCanceledListener(listener) }

    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener): FileDownloadTask =
        apply { task.addOnCanceledListener(activity, listener) }

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): FileDownloadTask =
        apply { task.addOnCanceledListener(executor, listener) }

    override fun getException(): Exception? = task.exception

    override fun getResult(): TaskSnapshot = task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot =
        task.getResult(exceptionType)

    override fun isCanceled(): Boolean = task.isCanceled

    override fun isComplete(): Boolean = task.isComplete

    override fun isSuccessful(): Boolean = task.isSuccessful

    private companion object {
        private const val TIMEOUT_MILLIS = 60_000
        private const val BUFFER_SIZE = 16 * 1024
    }
}
