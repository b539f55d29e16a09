/*
 * Supplies BackupViewModel from Koin through the fragment's lifecycle scope, either by a direct
 * extension call or by a function object that repeats the lookup each time it is invoked.
 */
package com.cyritec.haema.ui.settings.backup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Owner defaults to the fragment, so the ViewModel lives in the fragment's own store; passing
 * another owner, such as the activity, lets fragments share one instance.
 */
@JvmSynthetic
internal fun Fragment.backupViewModel(
    owner: ViewModelStoreOwner = this,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): BackupViewModel =
    lifecycleScope.getViewModel<BackupViewModel>(owner, qualifier, parameters)

/**
 * ViewModel provider that resolves [BackupViewModel] from the fragment's
 * [lifecycleScope] when invoked.
 */
class BackupViewModelProvider(
    private val fragment: Fragment,
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BackupViewModel {
    override fun invoke(): BackupViewModel = fragment.lifecycleScope.getViewModel(
        owner = owner,
        clazz = BackupViewModel::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
