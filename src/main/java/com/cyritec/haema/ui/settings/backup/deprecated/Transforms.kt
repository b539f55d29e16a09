/*
 * Converts journal, book and movie entries between the app's local models and the remote snapshot
 * types of the deprecated backup format, in both directions. Outgoing conversions flatten values
 * into serializable forms: dates become digit strings, comma-separated names become lists, empty
 * text becomes null, and local image URIs are cut down to bare file names. Incoming conversions
 * reverse this, rebuilding image URIs through FileProvider under an image directory and authority
 * that callers may override. The shared date formatter and the paired emotion mappings must stay
 * symmetric so that a snapshot written here can be read back.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

import android.content.Context
import androidx.core.content.FileProvider
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.extensions.getImageDirectory
import java.io.File
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * BASIC_ISO_DATE writes year, month and day as digits with no separators; both directions use it,
 * so changing it would stop older snapshots from parsing.
 */
private val dateFormatter: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE

fun Journal.toRemoteSnapshot(): JournalRemoteSnapshot = JournalRemoteSnapshot(
    emotion = emotion.toRemoteSnapshot(),
    date = dateFormatter.format(date),
    imageRatio = imageRatio,
    images = images.map { it.toRemoteSnapshot() },
    content = content.ifEmpty { null }
)

/**
 * Several names differ between the two enums (PROUD to PRIDE, TIRED to TIREDNESS, DEPRESSED to
 * DEPRESSION); this must remain the exact inverse of the reverse mapping below.
 */
private fun Emotion.toRemoteSnapshot(): EmotionRemoteSnapshot = when (this) {
    Emotion.JOY -> EmotionRemoteSnapshot.JOY
    Emotion.HAPPINESS -> EmotionRemoteSnapshot.HAPPINESS
    Emotion.PROUD -> EmotionRemoteSnapshot.PRIDE
    Emotion.TIRED -> EmotionRemoteSnapshot.TIREDNESS
    Emotion.SADNESS -> EmotionRemoteSnapshot.SADNESS
    Emotion.ANGER -> EmotionRemoteSnapshot.ANGER
    Emotion.FEAR -> EmotionRemoteSnapshot.FEAR
    Emotion.DEPRESSED -> EmotionRemoteSnapshot.DEPRESSION
    Emotion.CALMNESS -> EmotionRemoteSnapshot.CALMNESS
    Emotion.SOSO -> EmotionRemoteSnapshot.SOSO
}

private fun Image.toRemoteSnapshot(): ImageRemoteSnapshot = ImageRemoteSnapshot(
    fileName = uri.lastPathSegment!!,
    savedState = ImageSavedStateRemoteSnapshot(
        scaleX = savedState.scaleX,
        scaleY = savedState.scaleY,
        translationX = savedState.translationX,
        translationY = savedState.translationY
    )
)

/**
 * Matches any string that begins with http, which includes https.
 */
private fun String.isHttpUrl() = startsWith("https") || startsWith("http")

/**
 * The image string fills at most one field: an http value goes to imageUrl, any other non-empty
 * value goes to imageFileName as its text after the last slash, and an empty string sets neither.
 * Splitting an empty author yields a list with one empty name, not an empty list.
 */
fun Book.toRemoteSnapshot(): BookRemoteSnapshot = BookRemoteSnapshot(
    imageUrl = imageUrl.takeIf { it.isHttpUrl() },
    imageFileName = imageUrl.takeUnless { it.isHttpUrl() || it.isEmpty() }?.split("/")?.last(),
    title = title,
    rating = rating,
    authors = author.split(",").map { it.trim() },
    publisher = publisher,
    date = dateFormatter.format(date),
    review = review.ifEmpty { null }
)

/**
 * Uses the same image and name-list rules as the book conversion; an empty release, place or
 * people value becomes null.
 */
fun Movie.toRemoteSnapshot(): MovieRemoteSnapshot = MovieRemoteSnapshot(
    imageUrl = posterUrl.takeIf { it.isHttpUrl() },
    imageFileName = posterUrl.takeUnless { it.isHttpUrl() || it.isEmpty() }?.split("/")?.last(),
    title = title,
    rating = rate,
    releaseYear = release.ifEmpty { null },
    directors = directors.split(",").map { it.trim() },
    actors = actors.split(",").map { it.trim() },
    date = dateFormatter.format(date),
    place = place.ifEmpty { null },
    withWhom = people.ifEmpty { null },
    review = review.ifEmpty { null }
)

/**
 * Parsing throws if the date string is not in the basic ISO form. registeredTime is the moment of
 * restore, not a value carried in the snapshot.
 */
fun JournalRemoteSnapshot.toLocalSnapshot(
    context: Context,
    imageDirectory: File = context.getImageDirectory(),
    authority: String = context.packageName + ".fileprovider"
): Journal = Journal(
    emotion = emotion.toLocalSnapshot(),
    images = images.map { it.toLocalSnapshot(context, imageDirectory, authority) },
    imageRatio = imageRatio,
    content = content.orEmpty(),
    date = LocalDate.from(dateFormatter.parse(date)),
    registeredTime = System.currentTimeMillis()
)

private fun EmotionRemoteSnapshot.toLocalSnapshot(): Emotion = when (this) {
    EmotionRemoteSnapshot.JOY -> Emotion.JOY
    EmotionRemoteSnapshot.HAPPINESS -> Emotion.HAPPINESS
    EmotionRemoteSnapshot.PRIDE -> Emotion.PROUD
    EmotionRemoteSnapshot.TIREDNESS -> Emotion.TIRED
    EmotionRemoteSnapshot.SADNESS -> Emotion.SADNESS
    EmotionRemoteSnapshot.ANGER -> Emotion.ANGER
    EmotionRemoteSnapshot.FEAR -> Emotion.FEAR
    EmotionRemoteSnapshot.DEPRESSION -> Emotion.DEPRESSED
    EmotionRemoteSnapshot.CALMNESS -> Emotion.CALMNESS
    EmotionRemoteSnapshot.SOSO -> Emotion.SOSO
}

/**
 * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the paths
 * configured for the authority, so the directory and authority must match the app's provider
 * setup.
 */
private fun ImageRemoteSnapshot.toLocalSnapshot(
    context: Context,
    imageDirectory: File,
    authority: String
): Image = Image(
    uri = FileProvider.getUriForFile(context, authority, File(imageDirectory, fileName)),
    savedState = ImageSavedState(
        scaleX = savedState.scaleX,
        scaleY = savedState.scaleY,
        translationX = savedState.translationX,
        translationY = savedState.translationY
    )
)

/**
 * joinToString separates with a comma and a space, so an author saved as "A,B" restores as "A, B".
 */
fun BookRemoteSnapshot.toLocalSnapshot(
    context: Context,
    imageDirectory: File = context.getImageDirectory(),
    authority: String = context.packageName + ".fileprovider"
): Book = Book(
    title = title,
    author = authors.joinToString(),
    publisher = publisher.orEmpty(),
    // A remote URL wins; otherwise the backed-up file name is resolved against the local image directory
    imageUrl = when {
        // A non-empty imageUrl that does not start with http is ignored and falls through to the
        // file name.
        !imageUrl.isNullOrEmpty() && imageUrl.isHttpUrl() -> imageUrl
        !imageFileName.isNullOrEmpty() -> FileProvider.getUriForFile(context, authority, File(imageDirectory, imageFileName)).toString()
        else -> null
    }.orEmpty(),
    rating = rating,
    review = review.orEmpty(),
    date = LocalDate.from(dateFormatter.parse(date)),
    registeredTime = System.currentTimeMillis()
)

/**
 * Follows the same poster resolution and name-list joining as the book conversion; a missing
 * optional text value restores as an empty string.
 */
fun MovieRemoteSnapshot.toLocalSnapshot(
    context: Context,
    imageDirectory: File = context.getImageDirectory(),
    authority: String = context.packageName + ".fileprovider"
): Movie = Movie(
    // A remote URL wins; otherwise the backed-up file name is resolved against the local image directory
    posterUrl = when {
        !imageUrl.isNullOrEmpty() && imageUrl.isHttpUrl() -> imageUrl
        !imageFileName.isNullOrEmpty() -> FileProvider.getUriForFile(context, authority, File(imageDirectory, imageFileName)).toString()
        else -> null
    }.orEmpty(),
    title = title,
    release = releaseYear.orEmpty(),
    directors = directors.joinToString(),
    actors = actors.joinToString(),
    date = LocalDate.from(dateFormatter.parse(date)),
    place = place.orEmpty(),
    people = withWhom.orEmpty(),
    rate = rating,
    review = review.orEmpty()
)
