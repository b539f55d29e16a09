package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.edit.EditMoviePersonalFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [EditMoviePersonalFragment] インスタンス定義
 */
val EditMoviePersonalFragmentDefinition: (Scope, DefinitionParameters) -> EditMoviePersonalFragment = { _, _ -> EditMoviePersonalFragment() }
