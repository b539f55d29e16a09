/*
 * Runs a subclass's suspend execute once on the IO dispatcher and reports to LiveData: Loading
 * first, then Success with the returned value or Error with the caught exception.
 */
package com.cyritec.haema.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Executes business logic synchronously or asynchronously using Coroutines.
 */
abstract class UseCase<in Param, Type> {
    protected abstract suspend fun execute(parameters: Param): Type

    suspend operator fun invoke(parameters: Param, data: MutableLiveData<Result<Type>>) {
        try {
            data.postValue(Result.Loading)

            val result = withContext(Dispatchers.IO) {
                execute(parameters)
            }

            data.postValue(Result.Success(result))

            Timber.d("${javaClass.simpleName} succeeded")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "${javaClass.simpleName} throw exception")

            data.postValue(Result.Error(e))
        }
    }

    /**
     * Suspends until execute succeeds or fails, so the returned LiveData already has its final
     * value posted.
     */
    suspend operator fun invoke(parameters: Param): LiveData<Result<Type>> {
        val data = MutableLiveData<Result<Type>>()

        invoke(parameters, data)

        return data
    }
}
