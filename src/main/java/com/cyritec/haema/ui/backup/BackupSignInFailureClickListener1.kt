/*
 * Click handler for the sign-in failure state: shows the signInAgain string as a toast through the
 * fragment's toast extension.
 */
package com.cyritec.haema.ui.backup

import android.view.View
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentBackupBinding
import com.cyritec.haema.util.extensions.getContext
import com.cyritec.haema.util.extensions.toast

// サインインエラー時のボタン １つ目
private class BackupSignInFailureClickListener1(private val binding: FragmentBackupBinding, private val fragment: BackupFragment, private val exception: Exception) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the binding yields no context, the chain stops and the click has no effect.
        binding.getContext()
            ?.let { it.getString(R.string.signInAgain) }
            ?.let { fragment.toast(it) }
    }
}
