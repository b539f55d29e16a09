package com.cyritec.haema.data

import android.os.Looper
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a use case as a view model does and returns what its LiveData holds once the posted value
 * is delivered.
 */
fun <P, T> UseCase<P, T>.run(parameters: P): Result<T>? {
    val data = runBlocking { this@run(parameters) }
    shadowOf(Looper.getMainLooper()).idle()
    return data.value
}
