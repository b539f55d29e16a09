/*
 * Adapts a fragment's onSignInSuccess into a function that takes the signed-in
 * GoogleSignInAccount, either as a bound method reference or as a class holding the fragment.
 */
package com.cyritec.haema.ui.settings.backup

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

@JvmSynthetic
internal fun BackupFragment.signInSuccessCallback(): (GoogleSignInAccount) -> Unit = this::onSignInSuccess

internal class SignInSuccessCallback(private val fragment: BackupRestoreFragment) : (GoogleSignInAccount) -> Unit {
    override fun invoke(account: GoogleSignInAccount) {
        fragment.onSignInSuccess(account)
    }
}
