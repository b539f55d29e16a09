/*
 * Gives Koin a fresh VerifyPurchaseFragment on every call through its no-argument constructor,
 * leaving the scope and the definition parameters untouched.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.billing.VerifyPurchaseFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerifyPurchaseFragmentFactory : Function2<Scope, DefinitionParameters, VerifyPurchaseFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): VerifyPurchaseFragment =
        VerifyPurchaseFragment()
}
