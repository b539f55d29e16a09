/*
 * Implements () -> BackupViewModel, so an instance can be passed wherever a no-argument factory is
 * expected, for example to lazy.
 */
package com.cyritec.haema.ui.backup

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// スコープから BackupViewModel を取得する
internal class BackupViewModelInitializer(
    private val scope: Scope,
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BackupViewModel {
    /**
     * Every call delegates to Koin with the stored owner, qualifier and parameters; the owner's
     * ViewModelStore keeps the instance across calls.
     */
    override fun invoke(): BackupViewModel =
        scope.getViewModel(owner, BackupViewModel::class, qualifier, parameters)
}
