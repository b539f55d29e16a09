/*
 * Builds a BackupViewModel for Koin from three loading use cases for journals, movies and books,
 * each resolved from the scope handed to invoke.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.book.LoadBooksUseCase
import com.cyritec.haema.domain.usecase.journal.LoadJournalsUseCase
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.ui.backup.BackupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BackupViewModelDefinition : Function2<Scope, DefinitionParameters, BackupViewModel> {
    /**
     * The use cases go in journal, movie, book order to match the constructor, and a missing
     * binding makes scope.get throw before the view model is created.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BackupViewModel =
        BackupViewModel(
            scope.get<LoadJournalsUseCase>(),
            scope.get<LoadMoviesUseCase>(),
            scope.get<LoadBooksUseCase>()
        )
}
