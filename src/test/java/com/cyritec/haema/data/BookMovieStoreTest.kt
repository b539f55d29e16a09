package com.cyritec.haema.data

import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.repository.BookDataRepository
import com.cyritec.haema.data.repository.MovieDataRepository
import com.cyritec.haema.data.source.BookLocalDataSourceImpl
import com.cyritec.haema.data.source.BookRemoteDataSource
import com.cyritec.haema.data.source.MovieLocalDataSourceImpl
import com.cyritec.haema.data.source.MovieRemoteDataSource
import com.cyritec.haema.domain.usecase.book.AddBookUseCase
import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.domain.usecase.book.EditBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBooksUseCase
import com.cyritec.haema.domain.usecase.movie.AddMovieUseCase
import com.cyritec.haema.domain.usecase.movie.DeleteMovieUseCase
import com.cyritec.haema.domain.usecase.movie.EditMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieUseCase
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BookMovieStoreTest {

    private lateinit var db: AppDatabase
    private lateinit var books: BookDataRepository
    private lateinit var movies: MovieDataRepository
    private val date = LocalDate.of(2026, 12, 10)

    @Before
    fun setUp() {
        db = TestDatabase.open()
        // These tests touch only the local store; the remote sources are never reached.
        books = BookDataRepository(BookLocalDataSourceImpl(db.bookDao()), object : BookRemoteDataSource {
            override suspend fun searchBook(query: String?, language: String) = error("not used")
        })
        movies = MovieDataRepository(MovieLocalDataSourceImpl(db.movieDao()), object : MovieRemoteDataSource {
            override suspend fun searchMovie(query: String?, language: String) = error("not used")
            override suspend fun getMovieCredits(movie: com.cyritec.haema.model.movie.MovieSearchResult) = error("not used")
        })
    }

    @After
    fun tearDown() = TestDatabase.reset()

    private fun book(title: String, review: String) =
        Book(0, title, "An Author", "A Publisher", "https://covers/1.jpg", 4, review, date, 1L)

    private fun movie(title: String, review: String) =
        Movie(0, "https://posters/1.jpg", title, "2020", "A Director", "A, B", date, "cinema", "alone", 5, review)

    @Test
    fun bookIsAddedReadUpdatedAndDeleted() {
        assertTrue(AddBookUseCase(books).run(book("Demian", "first read")) is Result.Success)
        val stored = runBlocking { GetBooksUseCase(books).execute(Unit).first() }.single()
        assertEquals("first read", stored.review)
        assertEquals(stored, runBlocking { GetBookUseCase(books).execute(stored.id).first() })

        EditBookUseCase(books).run(stored.copy(rating = 2, review = "second read"))
        assertEquals(2 to "second read", runBlocking { books.getAll() }.single().let { it.rating to it.review })

        DeleteBookUseCase(books).run(stored.id)
        assertEquals(listOf<Book>(), runBlocking { books.getAll() })
    }

    @Test
    fun addingABookWithTheDateAndTitleOfAnotherReplacesIt() {
        AddBookUseCase(books).run(book("Demian", "first"))
        AddBookUseCase(books).run(book("Other", "other"))
        assertTrue(AddBookUseCase(books).run(book("Demian", "replaced")) is Result.Success)

        assertEquals(listOf("Demian" to "replaced", "Other" to "other"), runBlocking { books.getAll() }.map { it.title to it.review })
    }

    @Test
    fun movieIsAddedReadUpdatedAndDeleted() {
        AddMovieUseCase(movies).run(movie("Parasite", "great"))
        val stored = runBlocking { LoadMoviesUseCase(movies).execute(Unit).first() }.single()
        assertEquals(movie("Parasite", "great").copy(id = stored.id), stored)
        assertEquals(stored, runBlocking { GetMovieUseCase(movies).execute(stored.id).first() })

        val createdAt = runBlocking { db.movieDao().getAll() }.single().createdAt
        Thread.sleep(5)
        EditMovieUseCase(movies).run(stored.copy(place = "home", rate = 3))
        assertEquals("home" to 3, runBlocking { movies.getAll() }.single().let { it.place to it.rate })
        assertEquals(createdAt, runBlocking { db.movieDao().getAll() }.single().createdAt)

        DeleteMovieUseCase(movies).run(stored.id)
        assertEquals(listOf<Movie>(), runBlocking { movies.getAll() })
    }

    @Test
    fun addingAMovieWithTheDateAndTitleOfAnotherReplacesIt() {
        AddMovieUseCase(movies).run(movie("Parasite", "first"))
        assertTrue(AddMovieUseCase(movies).run(movie("Parasite", "replaced")) is Result.Success)

        assertEquals(listOf("replaced"), runBlocking { movies.getAll() }.map { it.review })
    }
}
