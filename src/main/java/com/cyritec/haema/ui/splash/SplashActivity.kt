package com.cyritec.haema.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cyritec.haema.R
import com.cyritec.haema.ui.main.MainActivity

/**
 * The app's entry (launcher, widget, notification): shows the splash image and opens MainActivity.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageResource(R.drawable.img_splash) })
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
