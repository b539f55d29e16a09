/*
 * Reads every row of the journal, book and movie tables through raw SELECT queries and maps each
 * row into the matching model. Columns are read by name, with dates stored as epoch days and
 * numeric codes kept as ints. Journal images are a JSON list that Gson decodes into
 * JournalEntityImage objects, which then become Image values. Each function closes its own cursor
 * through use and returns an empty list when its table has no rows. Every model gets id 0L instead
 * of the row's own id.
 */
package com.cyritec.haema.ui.settings.backup.extension

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyritec.haema.data.database.model.JournalEntityImage
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie
import org.threeten.bp.LocalDate

/**
 * Used when a journal row's image_ratio column is null.
 */
private const val DEFAULT_IMAGE_RATIO = "4:3"

internal fun SQLiteDatabase.readJournals(): List<Journal> {
    val resultList = mutableListOf<Journal>()
    val cursor =
        rawQuery("SELECT * FROM journal", null)
    cursor.use {
        // On an empty table moveToFirst is false, so the loop is skipped and resultList stays
        // empty. Column indexes are looked up once here because they are the same for every row.
        if(it.moveToFirst()) {
            val emotionIndex = it.getColumnIndex("emotion")
            val dateIndex = it.getColumnIndex("date")
            val imagesIndex = it.getColumnIndex("images")
            val imageRatioIndex = it.getColumnIndex("image_ratio")
            val contentIndex = it.getColumnIndex("content")
            val createdAtIndex = it.getColumnIndex("created_at")

            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic List<JournalEntityImage> type at
            // runtime. This lets Gson build typed objects instead of generic maps.
            val journalEntityImageListType = object: TypeToken<List<JournalEntityImage>>() {}.type
            do {
                val rawImageString =
                    if(it.isNull(imagesIndex)) null else it.getString(imagesIndex)
                // A null images column gives an empty list, and so does a null result from Gson.
                val journalEntityImages = rawImageString?.let {
                    gson.fromJson<List<JournalEntityImage>>(it, journalEntityImageListType)
                } ?: emptyList()

                // Each stored entry becomes an Image with its URI string parsed and its scale and
                // translation values kept as ImageSavedState.
                val images = journalEntityImages.map { journalEntityImage ->
                    Image(
                        Uri.parse(journalEntityImage.uriString),
                        ImageSavedState(
                            journalEntityImage.scaleX,
                            journalEntityImage.scaleY,
                            journalEntityImage.translationX,
                            journalEntityImage.translationY
                        )
                    )
                }

                // The emotion column holds an int code that Emotion.fromRawValue maps back to an
                // Emotion.
                val emotion = Emotion.fromRawValue(it.getInt(emotionIndex))
                val imageRatio = if(it.isNull(imageRatioIndex))
                    null
                else
                    it.getString(imageRatioIndex)

                // The date column is a count of days since 1970-01-01, so a stored 365 becomes
                // 1971-01-01. createdAt is copied as the raw long.
                val journal = Journal(
                    0L,
                    emotion,
                    images,
                    imageRatio ?: DEFAULT_IMAGE_RATIO,
                    it.getString(contentIndex),
                    LocalDate.ofEpochDay(it.getLong(dateIndex)),
                    createdAt = it.getLong(createdAtIndex)
                )
                resultList.add(journal)
            } while(it.moveToNext())
        }
    }

    return resultList
}

internal fun SQLiteDatabase.readBooks(): List<Book> {
    val resultList = mutableListOf<Book>()
    val cursor =
        rawQuery("SELECT * FROM book", null)
    cursor.use {
        if(it.moveToFirst()) {
            val titleIndex = it.getColumnIndex("title")
            val authorIndex = it.getColumnIndex("author")
            val publisherIndex = it.getColumnIndex("publisher")
            val imageUrlIndex = it.getColumnIndex("image_url")
            val ratingIndex = it.getColumnIndex("rating")
            val reviewIndex = it.getColumnIndex("review")
            val dateIndex = it.getColumnIndex("date")
            val createdAtIndex = it.getColumnIndex("created_at")
            do {
                // Same pattern as journals: rating stays an int, date is decoded from epoch days,
                // and the id is reset to 0L.
                val book = Book(
                    id = 0L,
                    title = it.getString(titleIndex),
                    author = it.getString(authorIndex),
                    publisher = it.getString(publisherIndex),
                    imageUrl = it.getString(imageUrlIndex),
                    rating = it.getInt(ratingIndex),
                    review = it.getString(reviewIndex),
                    date = LocalDate.ofEpochDay(it.getLong(dateIndex)),
                    createdAt = it.getLong(createdAtIndex)
                )
                resultList.add(book)
            } while(it.moveToNext())
        }
    }

    return resultList
}

internal fun SQLiteDatabase.readMovies(): List<Movie> {
    val resultList = mutableListOf<Movie>()
    val cursor =
        rawQuery("SELECT * FROM movie", null)
    cursor.use {
        if(it.moveToFirst()) {
            val posterUrlIndex = it.getColumnIndex("poster_url")
            val titleIndex = it.getColumnIndex("title")
            val releaseIndex = it.getColumnIndex("release")
            val directorsIndex = it.getColumnIndex("directors")
            val actorsIndex = it.getColumnIndex("actors")
            val dateIndex = it.getColumnIndex("date")
            val placeIndex = it.getColumnIndex("place")
            val peopleIndex = it.getColumnIndex("people")
            val rateIndex = it.getColumnIndex("rate")
            val reviewIndex = it.getColumnIndex("review")
            do {
                // Unlike the other two readers, no created_at column is read here. The release
                // value is kept as a string, while date is decoded from epoch days.
                val movie = Movie(
                    id = 0L,
                    posterUrl = it.getString(posterUrlIndex),
                    title = it.getString(titleIndex),
                    release = it.getString(releaseIndex),
                    directors = it.getString(directorsIndex),
                    actors = it.getString(actorsIndex),
                    date = LocalDate.ofEpochDay(it.getLong(dateIndex)),
                    place = it.getString(placeIndex),
                    people = it.getString(peopleIndex),
                    rate = it.getInt(rateIndex),
                    review = it.getString(reviewIndex),
                )
                resultList.add(movie)
            } while(it.moveToNext())
        }
    }

    return resultList
}
