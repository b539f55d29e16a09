package com.cyritec.haema.ui.settings.backup

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Holds the fragment and forwards the signed-in account to it.
 */
internal class SignInSuccessCallback(private val fragment: BackupRestoreFragment) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        fragment.onSignInSuccess(account)
    }
}
