/*
 * Lets a UseCase whose parameter type accepts Unit be invoked with no argument, forwarding Unit to
 * the matching member invoke.
 */
package com.cyritec.haema.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyritec.haema.util.result.Result

suspend operator fun <Type> UseCase<in Unit, Type>.invoke(): LiveData<Result<Type>> {
    return invoke(Unit)
}

suspend operator fun <Type> UseCase<in Unit, Type>.invoke(result: MutableLiveData<Result<Type>>) {
    return invoke(Unit, result)
}
