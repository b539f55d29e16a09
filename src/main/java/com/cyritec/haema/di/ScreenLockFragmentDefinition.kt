package com.cyritec.haema.di

import com.cyritec.haema.ui.screenlock.ScreenLockFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [ScreenLockFragment] インスタンス定義
 */
val ScreenLockFragmentDefinition: (Scope, DefinitionParameters) -> ScreenLockFragment = { _, _ ->  ScreenLockFragment() }
