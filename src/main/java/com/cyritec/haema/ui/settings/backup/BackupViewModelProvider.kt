package com.cyritec.haema.ui.settings.backup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolved via the Koin lifecycle scope and stored in owner; passing the activity shares one
 * instance across fragments.
 */
@JvmSynthetic
internal fun Fragment.backupViewModel(
    owner: ViewModelStoreOwner = this,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): BackupViewModel =
    lifecycleScope.getViewModel<BackupViewModel>(owner, qualifier, parameters)
