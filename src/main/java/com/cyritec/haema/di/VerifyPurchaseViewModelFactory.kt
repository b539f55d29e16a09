/*
 * Builds a VerifyPurchaseViewModel for Koin, resolving setPurchaseStateUseCase and setPriceUseCase
 * from the scope by their inferred types; the definition parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.billing.VerifyPurchaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerifyPurchaseViewModelFactory : Function2<Scope, DefinitionParameters, VerifyPurchaseViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): VerifyPurchaseViewModel =
        VerifyPurchaseViewModel(
            setPurchaseStateUseCase = scope.get(),
            setPriceUseCase = scope.get(),
        )
}
