package com.cyritec.haema.ui.book.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.EditBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * EditBookViewStateDelegate members are forwarded to the delegate of the EditBookActivity scope.
 */
class EditBookViewModel(
    private val bookId: Long,
    private val viewStateDelegate: EditBookViewStateDelegate,
    private val gbuc: GetBookUseCase,
    private val ebuc: EditBookUseCase,
) : ViewModel(), EditBookViewStateDelegate by viewStateDelegate {

    private val getBookResult = MutableLiveData<Result<Book>>()
    /**
     * The stored book: null until a success arrives.
     */
    val book: StateFlow<Book?> = getBookResult.asFlow().map { it.successOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Keep this below getBookResult and book, which the launches need. The form is filled once,
     * so later emissions of the stored book do not overwrite what the user typed.
     */
    init {
        viewModelScope.launch {
            gbuc(bookId, getBookResult)
        }
        viewModelScope.launch {
            setBook(book.filterNotNull().first())
        }
    }

    private val _editBookResult = MutableLiveData<Result<Unit>>()
    val editBookResult: LiveData<Result<Unit>> = _editBookResult

    fun editBook(book: Book) {
        viewModelScope.launch {
            ebuc(book, _editBookResult)
        }
    }
}
