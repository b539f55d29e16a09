/*
 * Stand-in for GoogleAuthUtil and its exceptions (com.google.android.gms:play-services-auth-base),
 * which the build does not carry; GoogleAccountCredential (google-api-client-android) calls getToken
 * and clearToken. The tokens are those of the Google Sign-In stand-in (GoogleSignIn.kt): getToken
 * answers for the signed-in account when the scope ("oauth2:<scope> <scope>...") was granted at
 * sign-in; otherwise it throws, as Play services does.
 */
package com.google.android.gms.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.SignInStore

object GoogleAuthUtil {

    @JvmStatic
    fun getToken(context: Context, accountName: String, scope: String): String {
        val scopes = scope.removePrefix("oauth2:").split(' ').filter { it.isNotEmpty() }
        return SignInStore.of(context).token(accountName, scopes)
            ?: throw UserRecoverableAuthException("NeedPermission", null)
    }

    @JvmStatic
    fun clearToken(context: Context, token: String) {
        SignInStore.of(context).clearToken(token)
    }
}

open class GoogleAuthException(message: String?) : Exception(message)

open class UserRecoverableAuthException(message: String?, private val intent: Intent?) :
    GoogleAuthException(message) {
    fun getIntent(): Intent? = intent?.let { Intent(it) }
}

class GooglePlayServicesAvailabilityException(
    private val connectionStatusCode: Int,
    message: String?,
    intent: Intent?
) : UserRecoverableAuthException(message, intent) {
    fun getConnectionStatusCode(): Int = connectionStatusCode
}
