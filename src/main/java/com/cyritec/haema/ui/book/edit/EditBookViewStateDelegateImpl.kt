/*
 * Holds the edit book form as LiveData that both pages and EditBookActivity read through the view
 * model. Every setter posts its value, so it may be called off the main thread, but the field only
 * changes once the main thread runs the post. setBook is the one call that fills every field at
 * once, from the stored book.
 */
package com.cyritec.haema.ui.book.edit

import androidx.lifecycle.MutableLiveData
import com.cyritec.haema.model.book.Book
import org.threeten.bp.LocalDate

class EditBookViewStateDelegateImpl : EditBookViewStateDelegate {

    override val page: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Every field but the page starts with no value until setBook fills it.
     */
    override val imageUrl: MutableLiveData<String> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()
    override val rating: MutableLiveData<Int> = MutableLiveData()
    override val author: MutableLiveData<String> = MutableLiveData()
    override val publisher: MutableLiveData<String> = MutableLiveData()
    override val date: MutableLiveData<LocalDate> = MutableLiveData()
    override val review: MutableLiveData<String> = MutableLiveData()

    override fun onPageChange(page: Int) {
        // Because of postValue, reading page.value right after this call still returns the
        // previous page.
        this.page.postValue(page)
    }

    override fun setImageUrl(imageUrl: String?) {
        this.imageUrl.postValue(imageUrl)
    }

    override fun setTitle(title: String) {
        this.title.postValue(title)
    }

    override fun setRating(rating: Int) {
        this.rating.postValue(rating)
    }

    override fun setAuthor(author: String) {
        this.author.postValue(author)
    }

    override fun setPublisher(publisher: String) {
        this.publisher.postValue(publisher)
    }

    override fun setDate(date: LocalDate) {
        this.date.postValue(date)
    }

    override fun setReview(review: String) {
        this.review.postValue(review)
    }

    /**
     * EditBookViewModel calls this once, with the first loaded book; any later setter call
     * replaces the value it set.
     */
    override fun setBook(book: Book) {
        setImageUrl(book.imageUrl)
        setTitle(book.title)
        setRating(book.rating)
        setAuthor(book.author)
        setPublisher(book.publisher)
        setDate(book.date)
        setReview(book.review)
    }
}
