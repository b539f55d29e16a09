/*
 * Lets a caller react to LiveData values without a lifecycle owner, detaching the observer after
 * the first value or after the first finished Result.
 */
package com.cyritec.haema.util.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyritec.haema.util.result.Result

fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    val wrappedObserver = object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before the callback runs, so a callback that sets a new
            // value synchronously is not called again.
            removeObserver(this)
            observer(value)
        }
    }
    observeForever(wrappedObserver)
}

fun <T> LiveData<Result<T>>.observeResultOnce(observer: (Result<T>) -> Unit) {
    val wrappedObserver = object : Observer<Result<T>> {
        override fun onChanged(value: Result<T>) {
            // Any other Result value keeps the observer attached, and the callback still receives
            // each of those values.
            if (value is Result.Success || value is Result.Error) {
                removeObserver(this)
            }
            observer(value)
        }
    }
    observeForever(wrappedObserver)
}
