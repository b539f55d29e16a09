/*
 * Groups lists of journals, movies and books into one value; as a data class it gets equals and
 * copy.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie

data class RestoreData(
    val journals: List<Journal>,
    val movies: List<Movie>,
    val books: List<Book>
)
