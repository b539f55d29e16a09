@file:JvmName("ResultKt")

package com.cyritec.haema.util.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * 결과 데이터가 성공적으로 수신되었고 null이 아닌지 확인하는 헬퍼 확장 함수입니다.
 */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success<*> && data != null

/**
 * [Result] 본문의 데이터 값 또는 성공/데이터가 아닌 경우 null입니다.
 */
fun <T> Result<T>.successOrNull(): T? {
    // A Success holding null also yields null, so a null result can't tell a missing value from a
    // stored null.
    return (this as? Result.Success<T>)?.data
}

/**
 * [Result] [Result.Success]에 대한 데이터 값(또는 성공하지 않았거나 데이터가 null인 경우 [fallback])입니다.
 */
fun <T> Result<T>.successOr(fallback: T): T {
    // The fallback is also used for a Success whose data is null, e.g. Success(null).successOr(5)
    // gives 5.
    return (this as? Result.Success<T>)?.data ?: fallback
}

/**
 * 성공(또는 성공하지 않은 경우 null)으로부터 데이터 값을 검색합니다.
 */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data

/**
 * [MediatorLiveData]를 사용하여 [liveData], [liveData2], [liveData3]의 데이터를 가져와
 * [transform]으로 전송하는 LiveData를 만듭니다. 세 데이터가 모두 있지 않은 경우 결과
 * [MediatorLiveData]에 아무 작업도 수행되지 않습니다.
 */
fun <T1, T2, T3, R> combine(
    liveData: LiveData<Result<T1>>,
    liveData2: LiveData<Result<T2>>,
    liveData3: LiveData<Result<T3>>,
    transform: (T1, T2, T3) -> R
): LiveData<R> {
    // Emits only when all three sources hold a Success with non-null data. Any Loading or Error
    // leaves the last emitted value in place.
    val result = MediatorLiveData<R>()
    // Each source's callback reads the other two sources' current values, so whichever source
    // changes last triggers the transform.
    result.addSource(liveData) { result1Data ->
        val data1 = result1Data.data
        val data2 = liveData2.value?.data
        val data3 = liveData3.value?.data
        if (data1 != null && data2 != null && data3 != null) {
            val newValue = transform(
                data1,
                data2,
                data3
            )
            // postValue delivers on the main thread later. Several posts made before that collapse
            // into the last one.
            result.postValue(newValue)
        }
    }
    result.addSource(liveData2) { result2Data ->
        val data1 = liveData.value?.data
        val data2 = result2Data.data
        val data3 = liveData3.value?.data
        if (data1 != null && data2 != null && data3 != null) {
            val newValue = transform(
                data1,
                data2,
                data3
            )
            result.postValue(newValue)
        }
    }
    result.addSource(liveData3) { result3Data ->
        val data1 = liveData.value?.data
        val data2 = liveData2.value?.data
        val data3 = result3Data.data
        if (data1 != null && data2 != null && data3 != null) {
            val newValue = transform(
                data1,
                data2,
                data3
            )
            result.postValue(newValue)
        }
    }
    return result
}
