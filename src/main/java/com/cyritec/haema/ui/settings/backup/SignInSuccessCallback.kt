package com.cyritec.haema.ui.settings.backup

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The bound reference holds this fragment, so don't keep it beyond the fragment's lifetime.
 */
@JvmSynthetic
internal fun BackupFragment.signInSuccessCallback(): (GoogleSignInAccount) -> Unit = this::onSignInSuccess
