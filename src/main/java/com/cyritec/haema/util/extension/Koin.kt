/*
 * Builds a Koin view model lazily for a fragment, resolving it through the fragment's lifecycle
 * scope while storing it in whichever ViewModelStoreOwner the caller passes.
 */
package com.cyritec.haema.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The lazy mode NONE skips locking, so the first read must happen on one thread, and resolution
 * waits until that read.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
) = lazy(LazyThreadSafetyMode.NONE) {
    lifecycleScope.getViewModel(owner, T::class, qualifier, parameters)
}
