/*
 * Fragments in the main container return true to consume back presses.
 */
package com.cyritec.haema.ui.main

interface OnBackPressedCallback {
    fun onBackPressed(): Boolean
}
