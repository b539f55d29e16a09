/*
 * Abstract AppCompat activity base; its context hook passes the new context straight to the
 * superclass.
 */
package com.cyritec.haema.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
}
