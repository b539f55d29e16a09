/*
 * Converts the local journals, movies and books into the remote backup model. toRemoteData sends
 * each list through the overloaded transform functions, which format dates as eight-digit yyyyMMdd
 * text and turn empty strings into null.
 */
package com.cyritec.haema.ui.settings.backup.models

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.format.DateTimeFormatter

fun toRemoteData(localData: LocalData): RemoteData = RemoteData(
    journals = localData.journals.map { transform(it) },
    movies = localData.movies.map { transform(it) },
    books = localData.books.map { transform(it) }
)

/**
 * Images keep only the last segment of their URI path and throw if there is none. The zoom scale
 * is taken from scaleX alone.
 */
fun transform(journal: Journal): RemoteData.Journal = RemoteData.Journal(
    emotion = when (journal.emotion) {
        // The when covers every Emotion constant, so a new constant fails to compile until it is
        // mapped here.
        Emotion.JOY -> RemoteData.Emotion.JOY
        Emotion.HAPPY -> RemoteData.Emotion.HAPPINESS
        Emotion.PROUD -> RemoteData.Emotion.PRIDE
        Emotion.TIRED -> RemoteData.Emotion.TIREDNESS
        Emotion.SAD -> RemoteData.Emotion.SADNESS
        Emotion.ANGRY -> RemoteData.Emotion.ANGER
        Emotion.ANXIOUS -> RemoteData.Emotion.FEAR
        Emotion.MELANCHOLY -> RemoteData.Emotion.DEPRESSION
        Emotion.CALM -> RemoteData.Emotion.CALMNESS
        Emotion.SOSO -> RemoteData.Emotion.SOSO
    },
    images = journal.images.map { image: Image ->
        RemoteData.Image(
            fileName = image.uri.lastPathSegment!!,
            savedState = RemoteData.ImageSavedState(
                zoomScale = image.savedState.scaleX,
                translationX = image.savedState.translationX,
                translationY = image.savedState.translationY,
            )
        )
    },
    date = DateTimeFormatter.BASIC_ISO_DATE.format(journal.date),
    content = journal.content.ifEmpty { null },
    imageRatio = journal.imageRatio,
)

/**
 * Any string starting with http counts as a remote address, and the rest are treated as local
 * paths.
 */
fun String.isHttpUrl(): Boolean = startsWith("https") || startsWith("http")

/**
 * A cover lands in at most one field. An http value stays a URL, "/files/c.jpg" becomes the name
 * "c.jpg", and an empty value leaves both null. An empty author string yields one empty name.
 */
fun transform(book: Book): RemoteData.Book = RemoteData.Book(
    imageUrl = book.imageUrl.takeIf { it.isHttpUrl() },
    imageFileName = book.imageUrl.takeIf { !it.isHttpUrl() && it.isNotEmpty() }?.split("/")?.last(),
    title = book.title,
    rating = book.rating,
    authors = book.author.split(",").map { it.trim() },
    publisher = book.publisher,
    date = DateTimeFormatter.BASIC_ISO_DATE.format(book.date),
    review = book.review.ifEmpty { null },
)


/**
 * The poster follows the book cover rule, and "A, B" splits into the two trimmed names A and B.
 */
fun transform(movie: Movie): RemoteData.Movie = RemoteData.Movie(
    imageUrl = movie.posterUrl.takeIf { it.isHttpUrl() },
    imageFileName = movie.posterUrl.takeIf { !it.isHttpUrl() && it.isNotEmpty() }?.split("/")?.last(),
    title = movie.title,
    rating = movie.rate,
    releaseYear = movie.release.ifEmpty { null },
    directors = movie.directors.split(",").map { it.trim() },
    actors = movie.actors.split(",").map { it.trim() },
    date = DateTimeFormatter.BASIC_ISO_DATE.format(movie.date),
    place = movie.place.ifEmpty { null },
    withWhom = movie.people.ifEmpty { null },
    review = movie.review.ifEmpty { null },
)
