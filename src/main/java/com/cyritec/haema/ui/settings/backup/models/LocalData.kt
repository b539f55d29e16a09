/*
 * Holds the converted journals, movies and books that toLocalData builds from a backup.
 */
package com.cyritec.haema.ui.settings.backup.models

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie

data class LocalData(
    val journals: List<Journal>,
    val movies: List<Movie>,
    val books: List<Book>
)
