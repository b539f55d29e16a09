/*
 * Builds a NotificationViewModel for Koin from five setting use cases that turn notifications off
 * and on, read whether they are on, and get and set the notification time.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetNotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.GetNotificationTimeUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOffUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationTimeUseCase
import com.cyritec.haema.ui.notification.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationViewModel> {
    /**
     * All five come from the same scope and are passed by position, so this order must follow the
     * constructor's parameters, and Koin throws if any binding is absent.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationViewModel =
        NotificationViewModel(
            scope.get<NotificationOffUseCase>(),
            scope.get<NotificationOnUseCase>(),
            scope.get<GetNotificationOnUseCase>(),
            scope.get<GetNotificationTimeUseCase>(),
            scope.get<SetNotificationTimeUseCase>()
        )
}
