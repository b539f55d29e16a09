/*
 * Represents a backup as either lists of local models or lists of their remote snapshot forms,
 * each holding journals, movies and books.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie

sealed class DataSnapshot {

    data class LocalDataSnapshot(
        val journals: List<Journal>,
        val movies: List<Movie>,
        val books: List<Book>
    ) : DataSnapshot() {

        /**
         * This empty companion lets extension functions such as empty() be called on the type.
         */
        companion object
    }

    data class RemoteDataSnapshot(
        val journals: List<JournalRemoteSnapshot>,
        val movies: List<MovieRemoteSnapshot>,
        val books: List<BookRemoteSnapshot>
    ) : DataSnapshot()
}
