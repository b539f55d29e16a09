/*
 * Builds a MovieFragment with no constructor arguments for use as a Koin definition function,
 * ignoring the scope and parameters passed in.
 */
package com.cyritec.haema.ui.movie.delete

import com.cyritec.haema.ui.movie.list.MovieFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object MovieFragmentFactory : Function2<Scope, DefinitionParameters, MovieFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MovieFragment = MovieFragment(
      
      )
}
