/*
 * Holds the add-book form state through the shared delegate, and saves a finished Book by passing
 * it, together with the result LiveData, to the add use case.
 */
package com.cyritec.haema.ui.book.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.AddBookUseCase
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

/**
 * AddBookViewStateDelegate members are forwarded to the delegate of the AddBookActivity scope.
 */
class AddBookViewModel(
    private val abuc: AddBookUseCase,
    private val viewStateDelegate: AddBookViewStateDelegate,
) : ViewModel(), AddBookViewStateDelegate by viewStateDelegate {

    private val _addBookResult = MutableLiveData<Result<Unit>>()
    val addBookResult: LiveData<Result<Unit>> = _addBookResult

    fun addBook(book: Book) {
        viewModelScope.launch {
            // _addBookResult is handed to the use case to fill, and AddBookActivity observes it to
            // finish on success or to enable Done again.
            abuc(book, _addBookResult)
        }
    }
}
