// A stand-in for firebase-crashlytics-ktx, which is not served here: its one member the app
// calls, Firebase.crashlytics, handing on to the real FirebaseCrashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
