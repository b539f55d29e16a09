package com.cyritec.haema.ui.movie.edit

import androidx.lifecycle.LiveData
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.LocalDate

/**
 * View state for editing a movie. It holds no movie of its own: EditMovieViewModel's movie is the
 * stored one, and setMovie copies it into the fields.
 */
interface EditMovieViewStateDelegate {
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
}
