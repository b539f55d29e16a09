/*
 * Builds an AddJournalViewModel from four use cases resolved from the given Koin scope. The
 * object's function type has the same shape as a Koin definition, so this single shared instance
 * can act as the factory.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.banner.GetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.LoadAllDatesUseCase
import com.cyritec.haema.ui.journal.add.AddJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddJournalViewModelDefinition : (Scope, DefinitionParameters) -> AddJournalViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): AddJournalViewModel {
        // Koin's get fails at creation time if any of these four types has no definition reachable
        // from this scope.
        val laduc = scope.get<LoadAllDatesUseCase>()
        val ajuc = scope.get<AddJournalUseCase>()
        val gssiuuc = scope.get<GetShouldShowIntroductionUpdatedUseCase>()
        val sssiuuc = scope.get<SetShouldShowIntroductionUpdatedUseCase>()
        return AddJournalViewModel(
            laduc,
            ajuc,
            gssiuuc,
            sssiuuc
        )
    }
}
