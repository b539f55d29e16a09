/*
 * Exposes FragmentBackupBinding.bind as a (View) -> FragmentBackupBinding function object that
 * binds an inflated root view.
 */
package com.cyritec.haema.ui.settings.backup

import android.view.View
import com.cyritec.haema.databinding.FragmentBackupBinding

private object BackupFragmentBinding : (View) -> FragmentBackupBinding {


    override fun invoke(view: View): FragmentBackupBinding {

        return FragmentBackupBinding.bind(view)

    }

}
