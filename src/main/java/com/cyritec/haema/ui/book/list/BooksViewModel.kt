/*
 * Exposes the book list to the UI as a Flow. It is fed by a LiveData that is handed to the book
 * use case when the ViewModel is created.
 */
package com.cyritec.haema.ui.book.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.GetBooksUseCase
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BooksViewModel(private val getBooksUseCase: GetBooksUseCase) : ViewModel() {

  private val _books = MutableLiveData<Result<List<Book>>>()
  /**
   * A Result without data, such as one with a null payload, maps to an empty list, so collectors
   * never receive null.
   */
  val books: Flow<List<Book>> = _books.asFlow()
    .map { it.data ?: listOf() }

  init {
    viewModelScope.launch {
      getBooksUseCase(_books)
    }
  }
}
