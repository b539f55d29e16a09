package com.cyritec.haema.ui.book.edit

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.ui.book.add.AddBookViewStateDelegate

/**
 * View state for editing a book: the fields and setters of the add screen's view state, filled
 * from the stored book.
 */
interface EditBookViewStateDelegate : AddBookViewStateDelegate {

    /**
     * Fills every field from the stored book.
     */
    fun setBook(book: Book)
}
