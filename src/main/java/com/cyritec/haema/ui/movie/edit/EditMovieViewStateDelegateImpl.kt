/*
 * Holds the edit screen's fields as MutableLiveData, exposed through the interface as read-only
 * LiveData. Each setter posts one value. setMovie copies a Movie into all ten fields, renaming
 * directors, actors and rate to director, actor and rating. Since postValue delivers on a later
 * main-thread pass, .value still reads the old entry right after a setter returns.
 */
package com.cyritec.haema.ui.movie.edit

import androidx.lifecycle.MutableLiveData
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.LocalDate

/**
 * Every setter uses postValue, as the add delegate does; the fields are empty until setMovie.
 */
class EditMovieViewStateDelegateImpl : EditMovieViewStateDelegate {

    /**
     * No initial value, so observers get nothing and .value is null until a setter's post is
     * delivered.
     */
    override val imageUrl: MutableLiveData<String> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData()
    override val release: MutableLiveData<String> = MutableLiveData()
    override val director: MutableLiveData<String> = MutableLiveData()
    override val actor: MutableLiveData<String> = MutableLiveData()
    override val date: MutableLiveData<LocalDate> = MutableLiveData()
    override val place: MutableLiveData<String> = MutableLiveData()
    override val people: MutableLiveData<String> = MutableLiveData()
    override val rating: MutableLiveData<Int> = MutableLiveData()
    override val review: MutableLiveData<String> = MutableLiveData()

    /**
     * Null is accepted here and stored as is; the fragments treat it as no poster.
     */
    override fun setImageUrl(imageUrl: String?) = this.imageUrl.postValue(imageUrl)
    override fun setTitle(title: String) = this.title.postValue(title)
    override fun setRelease(release: String) = this.release.postValue(release)
    override fun setDirector(director: String) = this.director.postValue(director)
    override fun setActor(actor: String) = this.actor.postValue(actor)
    override fun setDate(date: LocalDate) = this.date.postValue(date)
    override fun setPlace(place: String) = this.place.postValue(place)
    override fun setPeople(people: String) = this.people.postValue(people)
    override fun setRating(rating: Int) = this.rating.postValue(rating)
    override fun setReview(review: String) = this.review.postValue(review)

    /**
     * Each field gets its own post, so all ten reach their observers, in this order, on a later
     * main-thread pass.
     */
    override fun setMovie(movie: Movie) {
        setImageUrl(movie.posterUrl)
        setTitle(movie.title)
        setRelease(movie.release)
        setDirector(movie.directors)
        setActor(movie.actors)
        setDate(movie.date)
        setPlace(movie.place)
        setPeople(movie.people)
        setRating(movie.rate)
        setReview(movie.review)
    }
}
