/*
 * Supplies a Koin definition function that builds EditMoviePersonalFragment with no constructor
 * arguments and ignores the scope and parameters it is given.
 */
package com.cyritec.haema.ui.movie.delete

import com.cyritec.haema.ui.movie.edit.EditMoviePersonalFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object EditMoviePersonalFragmentFactory : Function2<Scope, DefinitionParameters,
    EditMoviePersonalFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): EditMoviePersonalFragment =
      EditMoviePersonalFragment( 
      
      )
}
