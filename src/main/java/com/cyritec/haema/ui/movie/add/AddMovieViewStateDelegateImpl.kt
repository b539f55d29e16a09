/*
 * Holds the add-movie form state as LiveData fields, one per input, along with the current page
 * and a Movie. Each setter posts its value to the matching field, so callers may run on any thread
 * and observers get the change later on the main thread. skipFilled is derived from people and
 * place, and emits nothing until both of them have received a value. clear() resets every form
 * field but leaves page and movie as they are.
 */
package com.cyritec.haema.ui.movie.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.LocalDate

class AddMovieViewStateDelegateImpl : AddMovieViewStateDelegate {

    override val page: MutableLiveData<Int> = MutableLiveData(0)
    override val imageUrl: MutableLiveData<String> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()
    override val release: MutableLiveData<String> = MutableLiveData()
    override val director: MutableLiveData<String> = MutableLiveData()
    override val actor: MutableLiveData<String> = MutableLiveData()
    /**
     * The defaults of today and 3 are the same values that clear() restores.
     */
    override val date: MutableLiveData<LocalDate> = MutableLiveData(LocalDate.now())
    override val place: MutableLiveData<String> = MutableLiveData()
    override val people: MutableLiveData<String> = MutableLiveData()
    override val rating: MutableLiveData<Int> = MutableLiveData(3)
    override val review: MutableLiveData<String> = MutableLiveData()

    // True when at least one of place or people has been filled in.
    override val skipFilled: LiveData<Boolean> =
        people.switchMap { peopleValue -> place.map { placeValue ->
            !(placeValue.isBlank() && peopleValue.isBlank())
        } }

    override val movie: MutableLiveData<Movie> = MutableLiveData()

    override fun onPageChange(page: Int) {
        // Because this posts, a second post made before dispatch replaces the first, so observers
        // see only the latest page.
        this.page.postValue(page)
    }

    /**
     * Null is accepted here, and clear() posts null to drop the image.
     */
    override fun setImageUrl(imageUrl: String?) {
        this.imageUrl.postValue(imageUrl)
    }

    override fun setTitle(title: String) {
        this.title.postValue(title)
    }

    override fun setRelease(release: String) {
        this.release.postValue(release)
    }

    override fun setDirector(director: String) {
        this.director.postValue(director)
    }

    override fun setActor(actor: String) {
        this.actor.postValue(actor)
    }

    override fun setDate(date: LocalDate) {
        this.date.postValue(date)
    }

    override fun setPlace(place: String) {
        this.place.postValue(place)
    }

    override fun setPeople(people: String) {
        this.people.postValue(people)
    }

    override fun setRating(rating: Int) {
        this.rating.postValue(rating)
    }

    override fun setReview(review: String) {
        this.review.postValue(review)
    }

    override fun setMovie(movie: Movie) {
        this.movie.postValue(movie)
    }

    /**
     * Text fields reset to empty strings rather than null, so skipFilled's isBlank checks evaluate
     * to false afterwards.
     */
    override fun clear() {
        imageUrl.postValue(null)
        title.postValue("")
        release.postValue("")
        director.postValue("")
        actor.postValue("")
        date.postValue(LocalDate.now())
        place.postValue("")
        people.postValue("")
        rating.postValue(3)
        review.postValue("")
    }
}
