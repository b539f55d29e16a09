/*
 * Shows one journal entry, picked by the "journal_id" intent extra, and handles its edit, share
 * and delete actions. The view model is scoped to this activity through Koin and built with that
 * id. Its journal flow drives setupJournal on each non-null emission, while the app-wide view
 * model supplies the body text size. A successful delete refreshes the widget, removes the entry's
 * image files on the IO dispatcher and then finishes. Back presses close the ellipsis overlay
 * first, then the delete dialog, and only then leave the screen.
 */
package com.cyritec.haema.ui.journal.details

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivityJournalDetailBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.common.photoview.PhotoViewActivity
import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogFragment
import com.cyritec.haema.ui.journal.edit.EditJournalActivity
import com.cyritec.haema.util.extension.gone
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.rawResId
import com.cyritec.haema.util.extension.update
import com.cyritec.haema.util.extension.updateAppWidget
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.shareViewAsImage
import com.cyritec.haema.util.result.successOrNull
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.format.TextStyle

class JournalDetailsActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the lock is skipped
     * because views are only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityJournalDetailBinding.inflate(layoutInflater)
    }

    private val applicationViewModel by inject<HaemaAppViewModel>()

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Falls back to Long.MIN_VALUE when the extra is absent, and that value is passed on to the
     * view model unchanged.
     */
    private val id by lazy {
        intent.getLongExtra("journal_id", Long.MIN_VALUE)
    }

    /**
     * parametersOf hands the id to the view model's Koin definition, so the id is read from the
     * intent only when the view model is first resolved.
     */
    internal val viewModel: JournalDetailsViewModel by koinLifecycleScope.viewModel(this) {
        parametersOf(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.journalDetailBackButton.setOnClickListener { finish() }
        binding.journalDetailEllipsisIcon.setOnClickListener {
            // Each tap flips the overlay, so a second tap on the icon closes it.
            binding.journalDetailEllipsisRootLayout.also { layout -> layout.isVisible = !layout.isVisible }
        }

        // A tap on the overlay itself closes it.
        binding.journalDetailEllipsisRootLayout.setOnClickListener { it.isVisible = false }

        // The divider shows only when the page is scrolled away from the top: scrollY 0 hides it
        // and 12 shows it.
        binding.journalDetailScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.journalDetailDivider.isVisible = scrollY != 0
        }
    }

    private fun setupObservers() {
        // flowWithLifecycle pauses collection while the activity is below STARTED, and
        // filterNotNull skips the empty value held before the journal loads.
        lifecycleScope.launch {
            viewModel.journal
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .collect { setupJournal(it) }
        }

        viewModel.deleteJournalResult.observe(this) { result ->
            if (result.successOrNull() != null) {
                lifecycleScope.launch {
                    updateAppWidget()

                    // remove the deleted journal's image files off the main thread
                    withContext(Dispatchers.IO) {
                        // Reads the journal still held by the view model after deletion (the
                        // journal's flow emits nothing for a deleted row).
                        val journal = requireNotNull(viewModel.journal.value)
                        // Each image's file name is the last path segment of its uri inside
                        // imageDirectory. Uris with no path segment are skipped, and a failed
                        // delete is ignored.
                        journal.images
                            .mapNotNull { it.uri.lastPathSegment }
                            .forEach { name ->
                                File(imageDirectory, name).delete()
                            }
                    }

                    // Closes once the files are removed, so closing cannot cancel their removal.
                    finish()
                }
            }
        }

        // The stored size is applied in dip units.
        applicationViewModel.textSize.observe(this) {
            binding.journalDetailContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }
    }

    /**
     * Runs again on every emission of the journal, so it replaces listeners, the adapter and the
     * page callback instead of adding to them.
     */
    internal fun setupJournal(journal: Journal) = with(binding) {
        journalDetailEmotionView.apply {
            setAnimation(journal.emotion.rawResId)
            playAnimation()

            setOnClickListener {
                // Tapping the animation toggles between pause and play.
                if (this.isAnimating) this.pauseAnimation() else this.playAnimation()
            }
        }

        journalDetailDateTextView.text = journal.date.getLocalizedDisplayName(applicationLocale)
        journalDetailDayOfWeekTextView.text = journal.date.dayOfWeek.getDisplayName(TextStyle.FULL, applicationLocale)

        // The pager's constraint ratio follows journal.imageRatio, so the pager's height tracks
        // the images' proportions.
        journalDetailContentsLayout.update {
            setDimensionRatio(R.id.journal_detail_image_view_pager, journal.imageRatio)
        }

        binding.journalDetailImageViewPager.apply {
            isVisible = journal.images.isNotEmpty()
            // A tap opens the photo viewer with every image uri, starting at the one that was
            // tapped.
            adapter = JournalDetailsImagesAdapter(journal.images) { clickedImage ->
                val images = journal.images.map { it.uri }
                PhotoViewActivity.start(this@JournalDetailsActivity, images, clickedImage.uri)
            }
        }

        // Drops the callback from an earlier call, so only one callback writes the index.
        pageChangeCallback?.let { binding.journalDetailImageViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // The counter appears only with two or more images; for example, with 3 images, selecting
        // position 1 shows "2/3".
        if (journal.images.size > 1) {
            binding.journalDetailImageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.journalDetailImagesIndexTextView.text = "${position + 1}/${journal.images.size}"
                }
            }.also { pageChangeCallback = it })
            binding.journalDetailImagesIndexTextView.isVisible = true
            binding.journalDetailImagesIndexTextView.text = "1/${journal.images.size}"
        } else {
            binding.journalDetailImagesIndexTextView.isVisible = false
        }

        journalDetailContentTextView.text = journal.content

        journalDetailEdit.setOnClickListener {
            binding.journalDetailEllipsisRootLayout.isVisible = false
            // Sends the id under the same extra key that this activity reads.
            startActivity(Intent(this@JournalDetailsActivity, EditJournalActivity::class.java).apply {
                putExtra("journal_id", journal.id)
            })
        }

        journalDetailShare.setOnClickListener {
            binding.journalDetailEllipsisRootLayout.isVisible = false

            // Runs in the activity's lifecycle scope, so the share stops if the activity is
            // destroyed.
            lifecycleScope.launch {
                this@JournalDetailsActivity.shareViewAsImage(binding.journalDetailContentsLayout)
            }
        }

        journalDetailDelete.setOnClickListener {
            binding.journalDetailEllipsisRootLayout.isVisible = false

            // show the confirmation dialog
            supportFragmentManager.commit {
                // replace keeps at most one dialog in the root container when the button is tapped
                // repeatedly; onBackPressed finds it there by the same id.
                replace<DeleteJournalDialogFragment>(R.id.journal_detail_root_layout)
            }
        }
    }

    override fun onBackPressed() {
        // create custom back handling according to what layers are added above it when pressed back.

        // (1) check if the ellipsis menu is currently visible.
        //     if it is, then handle that first and return
        binding.journalDetailEllipsisRootLayout
            .takeIf { it.isVisible }?.let { layout ->
                layout.gone()
                return // handled. no need to proceed further.
            }

        // (2) check if the delete journal confirmation dialog is currently visible.
        //     if it is, then handle that first and return
        supportFragmentManager.findFragmentById(R.id.journal_detail_root_layout)?.let { fragment ->
            supportFragmentManager.commit {
                // Removing the fragment closes the dialog and leaves this screen open.
                remove(fragment)
            }

            return
        }

        // Reached only when neither the overlay nor the dialog is showing.
        super.onBackPressed()
    }
}
