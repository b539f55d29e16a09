/*
 * Turns the Flow a subclass builds in execute into Result values posted to LiveData: Loading when
 * collection starts, Success for each emitted item, and Error if the upstream throws. The two
 * invoke overloads let the caller either supply the LiveData or receive a new one.
 */
package com.cyritec.haema.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

abstract class FlowUseCase<in Params, Type> where Params: Any {
    abstract suspend fun execute(parameters: Params): Flow<Type>

    suspend operator fun invoke(parameters: Params, data: MutableLiveData<Result<Type>>)  {
        // flowOn moves execute's flow, onStart and catch to IO, while collect runs in the caller's
        // context; postValue works from either thread.
        execute(parameters)
            .onStart {
                data.postValue(Result.Loading)
            }
            .catch { e ->
                data.postValue(Result.Error(Exception(e)))

                // catch only sees upstream failures, and e is a Throwable, hence the Exception
                // wrapper above.
                Timber.d(e, "${javaClass.simpleName} throw exception")
            }
            .flowOn(Dispatchers.IO)
            .collect {
                // postValue may coalesce rapid emissions, so observers can see only the latest
                // Success.
                data.postValue(Result.Success(it))

                Timber.d("${javaClass.simpleName} succeeded")
            }
    }

    /**
     * Returns only after the flow completes, so for a flow that never ends this call never
     * returns.
     */
    suspend operator fun invoke(parameters: Params): LiveData<Result<Type>> {
        val data = MutableLiveData<Result<Type>>()

        invoke(parameters, data)

        return data
    }
}
