/*
 * Builds the main screen's MainViewModel from five use cases resolved from the given Koin scope:
 * purchase state, journal loading, reading and writing banner visibility, and setting the
 * notification message.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.banner.GetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.journal.LoadJournalsUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationMessageUseCase
import com.cyritec.haema.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : ((Scope, DefinitionParameters) -> MainViewModel) {
    /**
     * Every dependency is looked up at call time, so a missing one fails here; the arguments
     * follow the constructor's order.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = MainViewModel(
        scope.get<GetPurchaseStateUseCase>(),
        scope.get<LoadJournalsUseCase>(),
        scope.get<GetShouldShowBannerUseCase>(),
        scope.get<SetShouldShowBannerUseCase>(),
        scope.get<SetNotificationMessageUseCase>()
    )
}
