/*
 * Shows or hides the soft keyboard for an EditText through the system input method service.
 */
package com.cyritec.haema.util.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


fun EditText.showKeyboard() = context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

/**
 * Uses the view's window token, so it has no effect before the view is attached.
 */
fun EditText.hideKeyboard() = context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
