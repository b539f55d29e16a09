/*
 * Stand-in for the Kotlin extensions of Firebase Crashlytics
 * (com.google.firebase:firebase-crashlytics-ktx), which are not served here. `Firebase.crashlytics`
 * gives the FirebaseCrashlytics of the default FirebaseApp.
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
