package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.list.MovieFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [MovieFragment] インスタンス定義
 */
val MovieFragmentDefinition: (Scope, DefinitionParameters) -> MovieFragment = { _, _ -> MovieFragment() }
