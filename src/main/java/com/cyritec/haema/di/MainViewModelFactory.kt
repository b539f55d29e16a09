/*
 * Builds MainViewModel by resolving five use cases by type from the given scope: purchase state,
 * journals, reading and writing the banner flag, and setting the notification message.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.banner.GetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationMessageUseCase
import com.cyritec.haema.ui.main.MainViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainViewModelFactory : (Scope, DefinitionParameters) -> MainViewModel {
    /**
     * The arguments are positional, so this order must match MainViewModel's constructor, and the
     * definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MainViewModel(
            scope.get<GetPurchaseStateUseCase>(),
            scope.get<GetJournalsUseCase>(),
            scope.get<GetShouldShowBannerUseCase>(),
            scope.get<SetShouldShowBannerUseCase>(),
            scope.get<SetNotificationMessageUseCase>()
        )
}
