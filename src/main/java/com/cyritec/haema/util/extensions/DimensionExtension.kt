/*
 * Converts density-independent pixels to raw pixels using the display metrics of a fragment's or
 * an activity's resources. For example, 48 on a screen with density 2.0 gives 96f.
 */
package com.cyritec.haema.util.extensions

import android.app.Activity
import android.util.TypedValue
import androidx.fragment.app.Fragment

fun Fragment.px(value: Number): Float {
  return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      value.toFloat(),
      resources.displayMetrics
  )
}

fun Activity.px(value: Number): Float {
  return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      value.toFloat(),
      resources.displayMetrics
  )
}
