/*
 * Stand-in for the Kotlin extensions of Firebase Storage (com.google.firebase:firebase-storage-ktx),
 * which are not served here. `Firebase.storage` gives the stand-in FirebaseStorage of the default
 * FirebaseApp.
 */
package com.google.firebase.storage.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.instanceFor(FirebaseApp.getInstance())
