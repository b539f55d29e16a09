/*
 * Shows or hides the soft keyboard for an EditText through the system input method service;
 * showing is an implicit request, and hiding uses the view's window token.
 */
package com.cyritec.haema.util.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

val Context.inputMethodManager: InputMethodManager
    get() {
        return getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

fun EditText.showKeyboard() = context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

fun EditText.hideKeyboard() =
    context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
