/*
 * Stand-in for the Kotlin extensions of Firebase Remote Config (com.google.firebase:firebase-config-ktx),
 * which are not served here. `Firebase.remoteConfig` gives the stand-in FirebaseRemoteConfig of the
 * default FirebaseApp, `remoteConfigSettings { ... }` builds its settings, and `remoteConfig[key]`
 * reads a value.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instanceFor(FirebaseApp.getInstance())

fun remoteConfigSettings(
    init: FirebaseRemoteConfigSettings.Builder.() -> Unit,
): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().apply(init).build()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
