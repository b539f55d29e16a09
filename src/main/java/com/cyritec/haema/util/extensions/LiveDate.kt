package com.cyritec.haema.util.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyritec.haema.util.result.Result

/**
 * 최초의 데이터 변경 - 작업 수행 - 옵저버 제거 사이클을 수행하는 [LiveData] 확장 메소드
 */
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before the callback runs, so a value set inside the callback
            // does not trigger it again.
            removeObserver(this)
            observer(value)
        }
    })
}

/**
 * [Result.Success] 또는 [Result.Error]를 받을 때까지 데이터 변경을 모니터링하여 작업을 수행하고,
 * 그 이후 옵저버를 제거하는 [LiveData] 확장 메소드
 */
fun <T> LiveData<Result<T>>.observeResultOnce(observer: (Result<T>) -> Unit) {
    observeForever(object : Observer<Result<T>> {
        override fun onChanged(value: Result<T>) {
            when (value) {
                is Result.Success, is Result.Error -> {
                    // Loading values still reach the callback but leave the observer attached.
                    // Success or Error is delivered once, after removal.
                    removeObserver(this)
                }
                is Result.Loading -> {}
            }
            observer(value)
        }
    })
}
