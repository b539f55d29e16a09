package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.delete.DeleteMovieDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [DeleteMovieDialogFragment] インスタンス定義
 */
val DeleteMovieDialogFragmentDefinition: (Scope, DefinitionParameters) -> DeleteMovieDialogFragment = { _, _ -> DeleteMovieDialogFragment() }
