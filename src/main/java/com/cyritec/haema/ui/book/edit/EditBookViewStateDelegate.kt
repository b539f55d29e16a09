package com.cyritec.haema.ui.book.edit

import androidx.lifecycle.LiveData
import com.cyritec.haema.model.book.Book
import org.threeten.bp.LocalDate

/**
 * View state for editing a book: observers read LiveData, and all changes go through the setters
 * below.
 */
interface EditBookViewStateDelegate {
    val page: LiveData<Int>

    val imageUrl: LiveData<String>
    val title: LiveData<String>
    val rating: LiveData<Int>
    val author: LiveData<String>
    val publisher: LiveData<String>
    val date: LiveData<LocalDate>
    val review: LiveData<String>

    fun onPageChange(page: Int)

    /**
     * This setter takes a nullable value, so passing null clears the image.
     */
    fun setImageUrl(imageUrl: String?)
    fun setTitle(title: String)
    fun setRating(rating: Int)
    fun setAuthor(author: String)
    fun setPublisher(publisher: String)
    fun setDate(date: LocalDate)
    fun setReview(review: String)

    /**
     * Fills every field from the stored book.
     */
    fun setBook(book: Book)
}
