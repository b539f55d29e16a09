package com.cyritec.haema.di

import com.cyritec.haema.data.repository.BookRepositoryImpl
import com.cyritec.haema.data.repository.JournalRepositoryImpl
import com.cyritec.haema.data.repository.MovieRepositoryImpl
import com.cyritec.haema.data.repository.PersonRepositoryImpl
import com.cyritec.haema.data.repository.SettingRepositoryImpl
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.repository.PersonRepository
import com.cyritec.haema.domain.repository.SettingRepository
import com.cyritec.haema.domain.usecase.book.AddBookUseCase
import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.domain.usecase.book.EditBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBooksUseCase
import com.cyritec.haema.domain.usecase.book.SearchBookUseCase
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.domain.usecase.movie.AddMovieUseCase
import com.cyritec.haema.domain.usecase.movie.DeleteMovieUseCase
import com.cyritec.haema.domain.usecase.movie.EditMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieCreditsUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetShouldShowMovieApiWarningUseCase
import com.cyritec.haema.domain.usecase.movie.HaveSeenMovieApiWarningUseCase
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.domain.usecase.movie.LoadPopularMoviesUseCase
import com.cyritec.haema.domain.usecase.movie.LoadTopRatedMoviesUseCase
import com.cyritec.haema.domain.usecase.movie.SearchMovieUseCase
import com.cyritec.haema.domain.usecase.person.GetPersonUseCase
import com.cyritec.haema.domain.usecase.person.LoadPopularPersonsUseCase
import com.cyritec.haema.domain.usecase.person.SearchPersonUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import org.koin.dsl.module

/**
 * Each single is built once per Koin container, lazily on first request, and that one instance is
 * shared by every caller.
 */
val repositoryModule = module {
    // The type argument binds the implementation under the repository interface. Without it, Koin
    // would register only the implementation class, and use cases asking for the interface would
    // fail to resolve.
    single<MovieRepository> {
        MovieRepositoryImpl(
            datasource = get()
        )
    }

    single<PersonRepository> {
        PersonRepositoryImpl(
            datasource = get()
        )
    }

    single<BookRepository> {
        BookRepositoryImpl(
            datasource = get()
        )
    }

    single<JournalRepository> {
        JournalRepositoryImpl(
            datasource = get()
        )
    }

    single<SettingRepository> {
        SettingRepositoryImpl(
            datasource = get()
        )
    }
}

/**
 * These get() calls resolve the interface-typed repositories above, so this module must be loaded
 * together with repositoryModule. Use cases are singletons too, so any state one holds is shared
 * by all its callers.
 */
val domainModule = module {
    // Movie
    single { SearchMovieUseCase(get()) }
    single { LoadPopularMoviesUseCase(get()) }
    single { LoadTopRatedMoviesUseCase(get()) }
    single { GetMovieUseCase(get()) }
    single { GetMovieCreditsUseCase(get()) }
    single { EditMovieUseCase(get()) }
    single { AddMovieUseCase(get()) }
    single { LoadMoviesUseCase(get()) }
    single { DeleteMovieUseCase(get()) }
    single { GetShouldShowMovieApiWarningUseCase(get()) }
    single { HaveSeenMovieApiWarningUseCase(get()) }

    // Person
    single { SearchPersonUseCase(get()) }
    single { LoadPopularPersonsUseCase(get()) }
    single { GetPersonUseCase(get()) }

    // Book
    single { SearchBookUseCase(get()) }
    single { GetBooksUseCase(get()) }
    single { GetBookUseCase(get()) }
    single { AddBookUseCase(get()) }
    single { EditBookUseCase(get()) }
    single { DeleteBookUseCase(get()) }

    // Journal
    single { GetJournalUseCase(get()) }
    single { GetJournalsUseCase(get()) }
    single { AddJournalUseCase(get()) }
    single { EditJournalUseCase(get()) }

    // Setting
    single { GetPurchaseStateUseCase(get()) }
    single { SetPurchaseStateUseCase(get()) }
}
