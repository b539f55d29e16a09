/*
 * Registers Koin singletons that wire DAOs and network services into local and remote data
 * sources, those into repositories, and also provides the app's preference stores. Each single is
 * created lazily on first request and then reused, and each get() looks up a definition by the
 * type its constructor parameter expects, so the order of declarations here does not matter.
 */
package com.cyritec.haema.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.data.preferences.HaemaPreferenceStorage
import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.data.repository.BookRepositoryImpl
import com.cyritec.haema.data.repository.JournalRepositoryImpl
import com.cyritec.haema.data.repository.MovieRepositoryImpl
import com.cyritec.haema.data.source.BookLocalDataSource
import com.cyritec.haema.data.source.BookLocalDataSourceImpl
import com.cyritec.haema.data.source.BookRemoteDataSource
import com.cyritec.haema.data.source.BookRemoteDataSourceImpl
import com.cyritec.haema.data.source.JournalLocalDataSource
import com.cyritec.haema.data.source.JournalLocalDataSourceImpl
import com.cyritec.haema.data.source.MovieLocalDataSource
import com.cyritec.haema.data.source.MovieLocalDataSourceImpl
import com.cyritec.haema.data.source.MovieRemoteDataSource
import com.cyritec.haema.data.source.MovieRemoteDataSourceImpl
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataSourceModule = module {
    // Local DataSource
    single<JournalLocalDataSource> {
        // Bound only under the interface type, so consumers must request JournalLocalDataSource;
        // asking for the Impl class finds no definition.
        JournalLocalDataSourceImpl(journalDao = get())
    }

    single<MovieLocalDataSource> {
        MovieLocalDataSourceImpl(movieDao = get())
    }

    single<BookLocalDataSource> {
        BookLocalDataSourceImpl(bookDao = get())
    }

    // Remote DataSource
    single<MovieRemoteDataSource> {
        // Both services are resolved by parameter type from other modules loaded into the same
        // Koin application; creation fails on first use if none provides them.
        MovieRemoteDataSourceImpl(
            naverService = get(),
            tmdbService = get()
        )
    }

    single<BookRemoteDataSource> {
        BookRemoteDataSourceImpl(
            kakaoService = get(),
            googleService = get()
        )
    }

    // Repository
    single<JournalRepository> {
        JournalRepositoryImpl(journalLocalDataSource = get())
    }

    single<MovieRepository> {
        // These get() calls resolve to the movie data source singletons declared above, so the
        // repository shares those instances with every other consumer.
        MovieRepositoryImpl(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    single<BookRepository> {
        BookRepositoryImpl(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    // DataStore / SharedPreferences
    single<SharedPreferences> {
        // androidContext() throws unless a context was supplied when Koin was started.
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }

    single<PreferenceStorage> {
        HaemaPreferenceStorage(androidContext())
    }

    single<HaemaDataStore> {
        HaemaDataStore(androidContext())
    }
}
