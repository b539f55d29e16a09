/*
 * Binds an already inflated view to its backup/restore binding, usable wherever a (View) ->
 * binding function is expected.
 */
package com.cyritec.haema.ui.settings.backup

import android.view.View
import com.cyritec.haema.databinding.FragmentBackupRestoreBinding

internal object FragmentBackupRestoreBindingFactory : (View) -> FragmentBackupRestoreBinding {

    override fun invoke(view: View): FragmentBackupRestoreBinding = FragmentBackupRestoreBinding.bind(view)
}
