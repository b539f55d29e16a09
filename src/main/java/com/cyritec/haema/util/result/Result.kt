package com.cyritec.haema.util.result

/**
 * 일련의 작업을 수행하고 그 결과를 성공 또는 오류 작업을 나타내는 데 사용됩니다.
 */
sealed class Result<out R> {
    /**
     * 성공한 응답
     */
    data class Success<out T>(val data: T) : Result<T>() {
        /**
         * Success and Error define their own toString, so for them this one wins over the shared
         * one below.
         */
        override fun toString(): String = "Success(data=$data)"
    }

    /**
     * [exception]에 의해 식별되는 오류를 나타내는 잘못된 결과입니다.
     */
    data class Error(val exception: Exception) : Result<Nothing>() {
        override fun toString(): String = "Error(exception=$exception)"
    }

    /**
     * 진행 중인 작업의 초기 상태
     */
    object Loading : Result<Nothing>()

    /**
     * Only Loading reaches this override, because Success and Error override toString themselves.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
