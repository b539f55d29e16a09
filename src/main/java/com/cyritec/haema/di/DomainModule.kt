/*
 * Koin modules wiring the domain layer: repositoryModule binds each repository interface to its
 * data implementation, whose data sources come from get().
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.repository.BookDataRepository
import com.cyritec.haema.data.repository.JournalDataRepository
import com.cyritec.haema.data.repository.MovieDataRepository
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import org.koin.dsl.module

val repositoryModule = module {
    // single keeps one shared instance per Koin container, and get() throws at first resolution if
    // no matching data source is registered.
    single<MovieRepository> {
        MovieDataRepository(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    single<BookRepository> {
        BookDataRepository(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    // Journal takes a local source only.
    single<JournalRepository> {
        JournalDataRepository(
            localDataSource = get()
        )
    }
}

/**
 * Hands this module's builder to DomainModuleDefinitions, so whatever it declares lands in
 * domainModule.
 */
val domainModule = module { DomainModuleDefinitions(this) }
