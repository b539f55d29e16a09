/*
 * Deletes a book by id. deleteBook runs DeleteBookUseCase inside launchOnViewModelScope and hands
 * it the private MutableLiveData, so observers follow the outcome through deleteBookResult.
 */
package com.cyritec.haema.ui.book.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.util.extensions.launchOnViewModelScope
import com.cyritec.haema.util.result.Result

class DeleteBookViewModel(private val deleteBookUseCase: DeleteBookUseCase) : ViewModel() {
    /**
     * Only the read-only view is public, so writes come from this ViewModel's use case.
     */
    private val _deleteBookResult = MutableLiveData<Result<Unit>>()
    val deleteBookResult: LiveData<Result<Unit>>
        get() = _deleteBookResult

    fun deleteBook(id: Long) {
        launchOnViewModelScope {
            deleteBookUseCase(id, _deleteBookResult)
        }
    }
}
