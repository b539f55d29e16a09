/*
 * Registers a fragment result listener for one key, scoped to the activity's lifecycle, and passes
 * only the result bundle to the callback.
 */
package com.cyritec.haema.util.extension

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setFragmentResultListener(
    requestKey: String,
    onFragmentResult: (Bundle) -> Unit,
) {
    supportFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
        onFragmentResult(bundle)
    }
}
