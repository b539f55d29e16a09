package com.cyritec.haema.di

import com.cyritec.haema.ui.billing.VerifyPurchaseFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [VerifyPurchaseFragment] インスタンス定義
 */
val VerifyPurchaseFragmentDefinition: (Scope, DefinitionParameters) -> VerifyPurchaseFragment = {_, _ -> VerifyPurchaseFragment() }
