/*
 * Shows a swipeable, horizontal, full-screen gallery of image URIs passed in the launching intent,
 * with a page counter and a close button. Callers go through start, which packs the list and the
 * focused URI as intent extras. onCreate reads them back, gives the list to PhotoViewAdapter and
 * opens on the focused item.
 */
package com.cyritec.haema.ui.photoview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.databinding.ActivityPhotoViewBinding
import kotlin.LazyThreadSafetyMode

class PhotoViewActivity : AppCompatActivity() {
    /**
     * NONE skips locking because the binding is only touched from activity callbacks and click
     * listeners on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhotoViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.photoViewClose.setOnClickListener {
            finish()
        }

        // If the URI list extra is missing, the pager gets no adapter and the counter and focus
        // steps are skipped.
        intent.getParcelableArrayListExtra<Uri>(URIS_KEY)?.let { uris ->
            binding.photoViewPager.apply {
                adapter = PhotoViewAdapter(uris)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The counter is 1-based, so position 0 of five URIs shows "1/5".
                        binding.photoViewPage.text = "${position + 1}/${uris.size}"
                    }
                })
            }

            intent.getParcelableExtra<Uri>(FOCUSED_URI_KEY)?.let { focusedUri ->
                uris.indexOf(focusedUri).let { focusedIndex ->
                    if (focusedIndex >= 0) {
                        // Jumps without animation. A focused URI not in the list gives index -1,
                        // so the pager stays on the first page.
                        binding.photoViewPager.setCurrentItem(focusedIndex, false)
                    }
                }
            }
        }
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
