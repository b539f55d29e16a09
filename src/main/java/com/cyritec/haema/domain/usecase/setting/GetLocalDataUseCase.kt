/*
 * Gathers every journal, movie and book by loading the three repositories concurrently inside one
 * coroutine scope. Movies and books are regrouped by date with the newest id first, journals keep
 * repository order, and all three lists are packed into one LocalData.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.ui.settings.backup.models.LocalData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetLocalDataUseCase(
    private val journalRepository: JournalRepository,
    private val movieRepository: MovieRepository,
    private val bookRepository: BookRepository
) : UseCase<Unit, LocalData>() {

    override suspend fun execute(parameters: Unit) = coroutineScope {
        val journalsDef = async {
            journalRepository.getAll()
        }
        val moviesDef = async {
            movieRepository.getAll()
        }
        val booksDef = async {
            bookRepository.getAll()
        }
        // If any load throws, the scope cancels the others and rethrows, so getCompleted below
        // only ever sees finished deferreds.
        awaitAll(journalsDef, moviesDef, booksDef)

        val journals = journalsDef.getCompleted()

        // groupBy keeps dates in first-seen order and flatMap joins the groups, so
        // (A,1),(B,2),(A,3) become ids 3,1,2 without sorting the dates.
        val movies = moviesDef.getCompleted().groupBy {
            it.date
        }.flatMap { movieList ->
            movieList.value.sortedByDescending { movie ->
                movie.id
            }
        }

        // Books use the same date grouping and descending id order as movies.
        val books = booksDef.getCompleted().groupBy {
            it.date
        }.flatMap { bookList ->
            bookList.value.sortedByDescending { book ->
                book.id
            }
        }

        LocalData(journals, movies, books)
    }
}
