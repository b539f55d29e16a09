/*
 * Backs each read-only LiveData of the delegate with a MutableLiveData and updates it through
 * postValue. The setters can therefore be called from any thread, and observers still receive the
 * values on the main thread.
 */
package com.cyritec.haema.ui.book.add

import androidx.lifecycle.MutableLiveData
import org.threeten.bp.LocalDate

class AddBookViewStateDelegateImpl : AddBookViewStateDelegate {

    override val page: MutableLiveData<Int> = MutableLiveData(0)

    override val imageUrl: MutableLiveData<String> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()
    /**
     * Rating starts at 3 and date at today; the text fields and image URL hold no value until set.
     */
    override val rating: MutableLiveData<Int> = MutableLiveData(3)
    override val author: MutableLiveData<String> = MutableLiveData()
    override val publisher: MutableLiveData<String> = MutableLiveData()
    override val date: MutableLiveData<LocalDate> = MutableLiveData(LocalDate.now())
    override val review: MutableLiveData<String> = MutableLiveData()

    /**
     * postValue applies the value later on the main thread. Several calls before that dispatch
     * deliver only the last value, and reading page right after this call may still return the old
     * one.
     */
    override fun onPageChange(page: Int) {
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
}
