/*
 * Declares the state shared by the add-movie pages. It exposes read-only LiveData for the page,
 * the poster, the text fields, the date, the rating, skipFilled and movie, and plain setters for
 * most of them. The interface gives no setter for skipFilled, and movie changes only through
 * setMovie.
 */
package com.cyritec.haema.ui.movie.add

import androidx.lifecycle.LiveData
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.LocalDate

/**
 * View state for adding a movie: observers read LiveData, and all changes go through the setters
 * below.
 */
interface AddMovieViewStateDelegate {
    val page: LiveData<Int>

    val imageUrl: LiveData<String>
    val title: LiveData<String>
    val release: LiveData<String>
    val director: LiveData<String>
    val actor: LiveData<String>
    val date: LiveData<LocalDate>
    val place: LiveData<String>
    val people: LiveData<String>
    val rating: LiveData<Int>
    val review: LiveData<String>
    val skipFilled: LiveData<Boolean>
    val movie: LiveData<Movie>

    fun onPageChange(page: Int)

    /**
     * Null clears the image.
     */
    fun setImageUrl(imageUrl: String?)
    fun setTitle(title: String)
    fun setRelease(release: String)
    fun setDirector(director: String)
    fun setActor(actor: String)
    fun setDate(date: LocalDate)
    fun setPlace(place: String)
    fun setPeople(people: String)
    fun setRating(rating: Int)
    fun setReview(review: String)
    fun setMovie(movie: Movie)
    fun clear()
}
