/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue
 * (com.google.firebase:firebase-config), which is not served here. It wraps the string a key
 * resolved to (activated value, else in-app default, else "") and gives it back with asString().
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {

    fun asString(): String = value
}
