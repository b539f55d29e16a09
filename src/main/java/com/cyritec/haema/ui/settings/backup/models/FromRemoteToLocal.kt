/*
 * Converts a parsed backup, RemoteData, into LocalData holding journal, movie and book models.
 * toLocalData runs on the backup fragment and uses its context to build a lambda that turns an
 * image file name into a FileProvider content URI. It passes that lambda to one transform overload
 * per record type. Each overload maps values, parses compact dates, replaces nulls with empty
 * strings and joins name lists with ", ".
 */
package com.cyritec.haema.ui.settings.backup.models

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.util.extensions.imageDirectory
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun BackupRestoreFragment.toLocalData(
    remoteData: RemoteData
): LocalData {
    // requireContext throws IllegalStateException when the fragment is not attached, so this must
    // run while it is attached.
    val context: Context = requireContext()
    // Resolves a bare file name inside the app's image directory to a content URI; getUriForFile
    // throws IllegalArgumentException if that directory lies outside the provider's configured
    // paths.
    val toLocalImageUri: (String) -> Uri = { fileName ->
        FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            File(context.imageDirectory, fileName)
        )
    }

    val journals = remoteData.journals.map {
        // Only journals receive the backup's os value, because it decides whether saved image zoom
        // and offsets are kept.
        transform(
            it, toLocalImageUri, remoteData.os
        )
    }
    val movies = remoteData.movies.map { transform(it, toLocalImageUri) }
    val books = remoteData.books.map { transform(it, toLocalImageUri) }

    return LocalData(journals = journals, movies = movies, books = books)
}

fun transform(
    journal: RemoteData.Journal, toUri: (String) -> Uri, os: String
): Journal {
    // The when has no else branch, so every remote value needs a match here; some names change,
    // e.g. FEAR becomes ANXIOUS.
    val emotion = when (journal.emotion) {
        RemoteData.Emotion.JOY -> Emotion.JOY
        RemoteData.Emotion.HAPPINESS -> Emotion.HAPPY
        RemoteData.Emotion.PRIDE -> Emotion.PROUD
        RemoteData.Emotion.TIREDNESS -> Emotion.TIRED
        RemoteData.Emotion.SADNESS -> Emotion.SAD
        RemoteData.Emotion.ANGER -> Emotion.ANGRY
        RemoteData.Emotion.FEAR -> Emotion.ANXIOUS
        RemoteData.Emotion.DEPRESSION -> Emotion.MELANCHOLY
        RemoteData.Emotion.CALMNESS -> Emotion.CALM
        RemoteData.Emotion.SOSO -> Emotion.SOSO
    }
    val images = journal.images.map {
        Image(
            toUri(it.fileName), savedState = if (os == "Android") {
                ImageSavedState(it.savedState.zoomScale, it.savedState.zoomScale, it.savedState.translationX, it.savedState.translationY)
            } else {
                // Saved image state from other platforms is reset to the default.
                ImageSavedState(1f, 1f, 0f, 0f)
            }
        )
    }
    val imageRatio = journal.imageRatio
    // BASIC_ISO_DATE expects compact dates such as "20210315", giving 2021-03-15; any other form
    // throws DateTimeParseException, which ends the whole conversion.
    val date = LocalDate.from(DateTimeFormatter.BASIC_ISO_DATE.parse(journal.date))
    // createdAt is the import time, so every restored entry looks freshly written.
    return Journal(
        id = 0L,
        emotion = emotion,
        images = images,
        imageRatio = imageRatio,
        content = journal.content ?: "",
        date = date,
        createdAt = System.currentTimeMillis()
    )
}

fun transform(movie: RemoteData.Movie, toUri: (String) -> Uri): Movie {
    // A non-empty URL that passes isHttpUrl is used; otherwise a non-empty file name becomes a
    // content URI string, and a null or empty name gives an empty poster.
    val imageUrl = if (movie.imageUrl.isNullOrEmpty().not() && movie.imageUrl!!.isHttpUrl()) {
        movie.imageUrl!!
    } else {
        movie.imageFileName?.let {
            if (it.isEmpty()) null else toUri(it).toString()
        }
    }
    val releaseYear = movie.releaseYear
    val date = LocalDate.from(DateTimeFormatter.BASIC_ISO_DATE.parse(movie.date))

    return Movie(
        id = 0L,
        posterUrl = imageUrl ?: "",
        release = releaseYear ?: "",
        title = movie.title,
        directors = movie.directors.joinToString(),
        actors = movie.actors.joinToString(),
        date = date,
        place = movie.place ?: "",
        people = movie.withWhom ?: "",
        rate = movie.rating,
        review = movie.review ?: ""
    )
}

fun transform(book: RemoteData.Book, toUri: (String) -> Uri): Book {
    // Same choice as for movies: a null imageUrl with imageFileName "a.jpg" yields the content URI
    // for a.jpg.
    val imageUrl = if (book.imageUrl.isNullOrEmpty().not() && book.imageUrl!!.isHttpUrl()) {
        book.imageUrl!!
    } else {
        book.imageFileName?.let {
            if (it.isEmpty()) null else toUri(it).toString()
        }
    }

    val date = LocalDate.from(DateTimeFormatter.BASIC_ISO_DATE.parse(book.date))
    // Unlike movies, books also get createdAt set to the import time.
    return Book(
        id = 0L,
        title = book.title,
        author = book.authors.joinToString(),
        publisher = book.publisher ?: "",
        imageUrl = imageUrl ?: "",
        rating = book.rating,
        review = book.review ?: "",
        date = date,
        createdAt = System.currentTimeMillis()
    )
}
