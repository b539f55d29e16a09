/*
 * Holds the state of a details screen for one book id. On creation, GetBookUseCase posts into a
 * LiveData of Result<Book>, which is exposed as a StateFlow of the book. deleteBook has
 * DeleteBookUseCase post into a separate LiveData. Both calls run in viewModelScope.
 */
package com.cyritec.haema.ui.book.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BookDetailsViewModel(
    private val id: Long,
    private val getBookUseCase: GetBookUseCase,
    private val deleteBookUseCase: DeleteBookUseCase,
) : ViewModel() {
    private val getBookResult = MutableLiveData<Result<Book>>()
    /**
     * Starts at null and collects at once (Eagerly), passing each posted Result through
     * successOrNull.
     */
    val book = getBookResult.asFlow().map {
        it.successOrNull()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Kotlin runs initializers and init blocks in declaration order, so getBookResult and book
     * already exist here.
     */
    init {
        viewModelScope.launch {
            getBookUseCase.invoke(id, getBookResult)
        }
    }

    private val _deleteBookResult = MutableLiveData<Result<Unit>>()
    val deleteBookResult: LiveData<Result<Unit>> = _deleteBookResult
    /**
     * Each call launches its own coroutine, so repeated calls each invoke the use case.
     */
    fun deleteBook() {
        viewModelScope.launch {
            deleteBookUseCase.invoke(id, _deleteBookResult)
        }
    }
}
