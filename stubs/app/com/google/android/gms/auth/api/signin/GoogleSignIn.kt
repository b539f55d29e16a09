/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which the build does not
 * carry: a plain, local sign-in service with the members the app and GoogleAccountCredential call.
 *
 * - GoogleSignInClient.signInIntent is the account picker's intent (AccountPicker, Google accounts).
 *   The picker is the host's part: whoever answers it returns an intent holding the chosen account's
 *   name under AccountManager.KEY_ACCOUNT_NAME, as the picker does (a test answers it itself).
 * - getSignedInAccountFromIntent turns that answer into the signed-in account: an e-mail and an
 *   android.accounts.Account of type "com.google", granted the scopes the client asked for. An answer
 *   without an account fails with ApiException(12501), the "sign-in cancelled" status.
 * - The account, its scopes and an access token are kept in the app's SharedPreferences
 *   "google_sign_in", so getLastSignedInAccount finds it after a restart, until signOut().
 * - GoogleAuthUtil.getToken (com.google.android.gms.auth) hands out that token for the signed-in
 *   account and a granted scope.
 */
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.common.AccountPicker
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object GoogleSignIn {

    /** The store of the client last made; getSignedInAccountFromIntent has no context of its own. */
    private var pending: GoogleSignInClient? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(SignInStore.of(context), options).also { pending = it }

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = SignInStore.of(context).account()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val client = pending
        val name = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
        if (client == null || name.isNullOrEmpty()) {
            return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        }
        return Tasks.forResult(client.store.signIn(name, client.options.scopes))
    }

    private const val SIGN_IN_CANCELLED = 12_501
}

class GoogleSignInClient internal constructor(
    internal val store: SignInStore,
    internal val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = AccountPicker.newChooseAccountIntent(
            AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(listOf(SignInStore.ACCOUNT_TYPE))
                .build()
        )

    fun signOut(): Task<Void> {
        store.clear()
        return Tasks.forResult(null)
    }
}

class GoogleSignInOptions private constructor(internal val scopes: Set<String>) {

    class Builder(options: GoogleSignInOptions) {
        private val scopes = options.scopes.toMutableSet()

        fun requestEmail(): Builder = apply { scopes += "email" }

        fun requestScopes(scope: Scope, vararg more: Scope): Builder = apply {
            scopes += scope.scopeUri
            more.forEach { scopes += it.scopeUri }
        }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(setOf("openid", "profile"))
    }
}

class GoogleSignInAccount internal constructor(val email: String?, val account: Account?)

/** The signed-in account, its granted scopes and its access token, in SharedPreferences. */
internal class SignInStore private constructor(private val prefs: SharedPreferences) {

    fun account(): GoogleSignInAccount? = prefs.getString(EMAIL, null)
        ?.let { GoogleSignInAccount(it, Account(it, ACCOUNT_TYPE)) }

    fun signIn(email: String, scopes: Set<String>): GoogleSignInAccount {
        prefs.edit()
            .putString(EMAIL, email)
            .putStringSet(SCOPES, scopes)
            .putString(TOKEN, newToken())
            .apply()
        return account()!!
    }

    /** The token, if the account is the signed-in one and every scope was granted at sign-in. */
    fun token(email: String, scopes: List<String>): String? =
        prefs.getString(TOKEN, null)?.takeIf {
            email == prefs.getString(EMAIL, null) &&
                prefs.getStringSet(SCOPES, emptySet())!!.containsAll(scopes)
        }

    /** Replaces a token the server refused, as Play services drops it from its cache. */
    fun clearToken(token: String) {
        if (token == prefs.getString(TOKEN, null)) prefs.edit().putString(TOKEN, newToken()).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private fun newToken() = "local-" + UUID.randomUUID()

    companion object {
        const val ACCOUNT_TYPE = "com.google"
        private const val EMAIL = "email"
        private const val SCOPES = "scopes"
        private const val TOKEN = "token"

        fun of(context: Context) =
            SignInStore(context.applicationContext.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE))
    }
}
