/*
 * Registers a fragment result listener on the activity's fragment manager, tied to the activity's
 * lifecycle, and passes on only the result bundle.
 */
package com.cyritec.haema.util.extensions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setFragmentResultListener(requestKey: String, onFragmentResult: (Bundle) -> Unit) {

    supportFragmentManager
        .setFragmentResultListener(requestKey, this) { _, result ->
            onFragmentResult.invoke(result)
        }
}
