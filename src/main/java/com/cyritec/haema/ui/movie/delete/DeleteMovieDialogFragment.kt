package com.cyritec.haema.ui.movie.delete

import com.cyritec.haema.ui.movie.delete.DeleteMovieDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters go unused. Each call builds a new DeleteMovieDialogFragment through its
 * no-argument constructor.
 */
@Suppress("ClassName")
internal object DeleteMovieDialogFragmentFactory : Function2<Scope, DefinitionParameters,
    DeleteMovieDialogFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteMovieDialogFragment =
      DeleteMovieDialogFragment( 
      
      )
}
