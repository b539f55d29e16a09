/*
 * Builds a GooglePlayBillingViewModel whose only dependency, the use case that sets purchase
 * state, is resolved from the supplied Koin scope; the parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.ui.billing.GooglePlayBillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GooglePlayBillingViewModelDefinition :
        (Scope, DefinitionParameters) -> GooglePlayBillingViewModel {

    override fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): GooglePlayBillingViewModel {
        val spsuc = scope.get<SetPurchaseStateUseCase>()
        return GooglePlayBillingViewModel(spsuc)
    }
}
