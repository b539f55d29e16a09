package com.cyritec.haema.util.extensions

import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Toast 메시지를 쉽게 호출할 수 있는 Fragment 확장 메소드
 */
fun Fragment.toast(@Toast.Duration length: Int = Toast.LENGTH_SHORT,
                   message: () -> String) {
    // Context is null when the fragment is not attached. Then nothing is shown and the message
    // lambda is never called.
    context?.let { context ->
        Toast.makeText(context, message(), length)?.show()
    }
}

/**
 * Toast 메시지를 쉽게 호출할 수 있는 Fragment 확장 메소드 (메시지를 가운데 정렬하고 줄 간격을 넓힘)
 */
fun Fragment.toast(message: String,
                   @Toast.Duration length: Int = Toast.LENGTH_SHORT) {
    context?.let { context ->
        Toast.makeText(context, message, length)?.apply {
            // The toast view can be null, or can lack this TextView. The toast is then shown with
            // default alignment and spacing.
            val textView = view?.findViewById<TextView>(android.R.id.message)
            textView?.run {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                this.context?.let { viewContext ->
                    setLineSpacing(viewContext.pixelsOf(8), 1f)
                }
            }
        }?.show()
    }
}

/**
 * Fragment가 동작하는 Context에서 주어진 권한([permission])이 허용되었는지 확인하여 결과 반환.
 *
 * @see [ContextCompat.checkSelfPermission]
 */
fun Fragment.isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(
                requireContext(), permission) == PackageManager.PERMISSION_GRANTED
