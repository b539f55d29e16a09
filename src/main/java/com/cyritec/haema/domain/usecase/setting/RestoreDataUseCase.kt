/*
 * Restores backed-up data in three concurrent coroutines, one each for journals, movies and books,
 * and returns once all have finished; if one fails, coroutineScope cancels the others and
 * rethrows.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.collections.asReversed

class RestoreDataUseCase(
    private val journalRepository: JournalRepository,
    private val movieRepository: MovieRepository,
    private val bookRepository: BookRepository
) : UseCase<RestoreData, Unit>() {

    override suspend fun execute(parameters: RestoreData) {
        coroutineScope {
            // Journals are added on top of what is stored, while movies and books are cleared
            // first, with each delete finishing before its add because both run in the same
            // coroutine.
            listOf(
                async { journalRepository.addAll(parameters.journals) },
                async {
                    movieRepository.deleteAll()
                    // Adds the list back to front, so [a, b, c] is added as c, b, a.
                    movieRepository.addAll(parameters.movies.asReversed())
                },
                async {
                    bookRepository.deleteAll()
                    bookRepository.addAll(parameters.books.asReversed())
                }
            ).awaitAll()
        }
    }
}
