/*
 * Shows a full-screen horizontal pager of image URIs taken from the launching intent, with a close
 * button and a page counter. start packs the URI list and a focused URI into extras. initViews
 * reads them back, gives the list to PhotoViewAdapter and jumps to the focused item. The
 * page-change callback rewrites the counter on each selection.
 */
package com.cyritec.haema.ui.common.photoview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.databinding.ActivityPhotoViewBinding
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class PhotoViewActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() = with(binding) {
        photoViewClose.setOnClickListener {
            finish()
        }

        // A missing extra yields an empty list, so the pager shows no pages instead of failing.
        val uris = intent.getParcelableArrayListExtra<Uri>(URIS_KEY).orEmpty()

        photoViewPager.adapter = PhotoViewAdapter(uris)
        photoViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        photoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are zero-based, so the third of five pages reads 3/5.
                binding.photoViewPage.text = "${position + 1}/${uris.size}"
            }
        })

        // If the focused URI is missing or not in the list, indexOf gives -1 and no jump happens;
        // false skips the scroll animation.
        intent.getParcelableExtra<Uri>(FOCUSED_URI_KEY)
            ?.let { focusedUri ->
                uris.indexOf(focusedUri)
                    .takeIf { it >= 0 }
            }
            ?.let { index -> photoViewPager.setCurrentItem(index, false) }

        Timber.d("uris = $uris")
    }

    companion object {
        private const val URIS_KEY = "uris_key"
        private const val FOCUSED_URI_KEY = "focused_uri_key"

        fun start(context: Context, uris: List<Uri>, focusedUri: Uri) {
            context.startActivity(
                Intent(context, PhotoViewActivity::class.java)
                    .putParcelableArrayListExtra(URIS_KEY, ArrayList(uris))
                    .putExtra(FOCUSED_URI_KEY, focusedUri)
            )
        }
    }
}
