/*
 * Fragment versions of the toast and permission helpers, which resolve the fragment's context
 * first.
 */
package com.cyritec.haema.util.extension

import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Does nothing when the fragment is detached and has no context.
 */
fun Fragment.toast(length: Int = Toast.LENGTH_SHORT, message: () -> String) {
    context?.run {
        Toast.makeText(this, message(), length)?.show()
    }
}

/**
 * When the toast exposes its view, the message text is centered with 8dp of extra line spacing.
 * Otherwise it shows unstyled.
 */
fun Fragment.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    context?.run {
        Toast.makeText(this, message, length)?.apply {
            (view?.findViewById<TextView>(android.R.id.message))?.run {
                this.gravity = Gravity.CENTER
                context?.let { setLineSpacing(it.pixelsOf(8), 1f) }
            }
        }?.show()
    }
}

/**
 * requireContext throws if the fragment is not attached, whereas the toast helpers just skip.
 */
fun Fragment.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
