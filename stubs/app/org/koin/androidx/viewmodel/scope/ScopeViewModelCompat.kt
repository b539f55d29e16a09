// A stand-in for the Koin 2.1 forms of the scope view-model functions (Scope.viewModel(owner),
// Scope.getViewModel(owner, clazz, ...)), which the app calls and which no served Koin has: Koin
// 2.1 is not on Maven Central. They hand on to the served Koin 2.2.3 functions of this package.
@file:JvmName("ScopeViewModelCompatKt")

package org.koin.androidx.viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun <T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): T = getViewModel(
    qualifier = qualifier,
    owner = { ViewModelOwner.from(owner, owner as? SavedStateRegistryOwner) },
    clazz = clazz,
    parameters = parameters
)

inline fun <reified T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = getViewModel(owner, T::class, qualifier, parameters)

inline fun <reified T : ViewModel> Scope.viewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(owner, T::class, qualifier, parameters) }
