/*
 * Builds a VerifyPurchaseViewModel for Koin from two setting use cases that set the purchase state
 * and the price, both taken from the resolving scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.SetPriceUseCase
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.ui.billing.VerifyPurchaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VerifyPurchaseViewModelDefinition :
    Function2<Scope, DefinitionParameters, VerifyPurchaseViewModel> {
    /**
     * The purchase-state use case comes before the price one, matching the constructor's
     * positional parameters.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): VerifyPurchaseViewModel =
        VerifyPurchaseViewModel(scope.get<SetPurchaseStateUseCase>(), scope.get<SetPriceUseCase>())
}
