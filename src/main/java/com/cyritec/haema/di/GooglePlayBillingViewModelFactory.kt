/*
 * Creates a GooglePlayBillingViewModel whose only dependency, SetPurchaseStateUseCase, is resolved
 * from the given Koin scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GooglePlayBillingViewModelFactory: Function2<Scope, DefinitionParameters, GooglePlayBillingViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): GooglePlayBillingViewModel {
      // The definition parameters are ignored, so each instance depends only on what the scope
      // provides.
      return GooglePlayBillingViewModel(
            viewModel.get<SetPurchaseStateUseCase>()
        )
    }
}
