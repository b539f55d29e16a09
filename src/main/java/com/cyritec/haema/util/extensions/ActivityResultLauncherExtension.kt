/*
 * Lets an activity result launcher be called like a function, passing the input to launch.
 */
package com.cyritec.haema.util.extensions

import androidx.activity.result.ActivityResultLauncher

inline operator fun <I> ActivityResultLauncher<I>.invoke(input: I) {
  launch(input)
}
