/*
 * Shows one journal entry, loaded by the id in the launching intent, and lets the user edit,
 * delete or share it as an image. onCreate asks the view model to load the entry, and each
 * successful load result fills the views through dataBinding, which also attaches the edit, share
 * and delete menu handlers. The app-wide text size is observed separately and applied to the
 * content text. Sharing renders the contents layout to a bitmap off the main thread, writes it as
 * a JPEG into the cache, and offers it through a chooser using a FileProvider URI. Back presses
 * close the overflow menu first, then any fragment in the root layout, and only then the activity.
 */
package com.cyritec.haema.ui.journal.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.AppViewModel
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityJournalDetailBinding
import com.cyritec.haema.model.Journal
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogFragment
import com.cyritec.haema.ui.journal.edit.EditJournalActivity
import com.cyritec.haema.ui.photoview.PhotoViewActivity
import com.cyritec.haema.util.extensions.context
import com.cyritec.haema.util.extensions.convertDpToPx
import com.cyritec.haema.util.extensions.getLocalLocale
import com.cyritec.haema.util.extensions.getLocalizedDisplayName
import com.cyritec.haema.util.extensions.getRawResId
import com.cyritec.haema.util.extensions.gone
import com.cyritec.haema.util.extensions.isPermissionGranted
import com.cyritec.haema.util.extensions.launchOnLifecycleScope
import com.cyritec.haema.util.extensions.update
import com.cyritec.haema.util.result.successOrNull
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.format.TextStyle
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class JournalDetailActivity : BaseActivity() {

    companion object {
        private const val JOURNAL_ID = "JOURNAL_ID"

        /**
         * Opens this screen for the given journal id; onCreate treats a negative id as missing and
         * finishes.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, JournalDetailActivity::class.java)
                .putExtra(JOURNAL_ID, id)
            context.startActivity(intent)
        }
    }

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityJournalDetailBinding.inflate(layoutInflater) }

    private val applicationViewModel: AppViewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    private val viewModel: JournalDetailViewModel by lifecycleScope.viewModel(this)

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started. A grant shares straight away; a denial does nothing.
     */
    internal val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            doShare(binding.journalDetailContentsLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The -1 default marks a missing extra, since stored ids are expected to be zero or
        // greater.
        val journalId = intent.getLongExtra(JOURNAL_ID, -1L)
        if (journalId >= 0L) {
            viewModel.loadJournal(journalId)
        } else {
            // finish does not end onCreate, so initViews and setupObserver still run for the
            // closing activity.
            finish()
        }
        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.let {
            it.journalDetailBackButton.setOnClickListener { finish() }
            // The icon toggles the overlay menu, and a tap on the overlay root dismisses it.
            it.journalDetailEllipsisIcon.setOnClickListener { _ ->
                it.journalDetailEllipsisRootLayout.visibility =
                    if (it.journalDetailEllipsisRootLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            it.journalDetailEllipsisRootLayout.setOnClickListener { _ ->
                it.journalDetailEllipsisRootLayout.visibility = View.GONE
            }
            // The divider shows only while the content is scrolled away from the top.
            it.journalDetailScrollView.setOnScrollChangeListener { _, _, y, _, _ ->
                it.journalDetailDivider.visibility =
                    if (y == 0) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupObserver() {
        applicationViewModel.textSize.observe(this) { textSize ->
            binding.journalDetailContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        // Results that are not a success are ignored; each success rebinds every view and handler.
        viewModel.loadJournalResult.observe(this) { result ->
            result.successOrNull()?.let { dataBinding(it) }
        }
    }

    private fun dataBinding(journal: Journal) {
        binding.let {
            it.journalDetailEmotionView.apply {
                setAnimation(journal.emotion.getRawResId())
                playAnimation()
                // Tapping the animation pauses it if it is playing and resumes it otherwise.
                setOnClickListener {
                    if (isAnimating) pauseAnimation()
                    else playAnimation()
                }
            }
            it.journalDetailDateTextView.text = journal.date.getLocalizedDisplayName(it.context.getLocalLocale())
            it.journalDetailDayOfWeekTextView.text =
                journal.date.dayOfWeek.getDisplayName(TextStyle.FULL, getLocalLocale())
            it.journalDetailContentsLayout.update {
                // Sets the image pager's dimension ratio from the journal's stored image ratio.
                setDimensionRatio(R.id.journal_detail_image_view_pager, journal.imageRatio)
            }
            // Image ViewPager
            it.journalDetailImageViewPager.apply {
                visibility = if (journal.images.isNotEmpty()) View.VISIBLE else View.GONE
                adapter = JournalDetailImageAdapter(images = journal.images) { image ->
                    PhotoViewActivity.start(this@JournalDetailActivity, journal.images.map { it.uri }, image.uri)
                }
                if (journal.images.size > 1) {
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // position is zero-based, so selecting the first of three pages shows
                            // "1/3".
                            it.journalDetailImagesIndexTextView.text = "${position.inc()}/${journal.images.size}"
                        }
                    })
                    it.journalDetailImagesIndexTextView.visibility = View.VISIBLE
                    // Sets the first page's label directly so the counter reads correctly before
                    // any page change.
                    it.journalDetailImagesIndexTextView.text = "1/${journal.images.size}"
                } else {
                    // With zero or one image there is no counter.
                    it.journalDetailImagesIndexTextView.visibility = View.GONE
                }
            }
            // Content
            it.journalDetailContentTextView.text = journal.content
            // Menu Event
            it.journalDetailEdit.setOnClickListener { _ ->
                it.journalDetailEllipsisRootLayout.visibility = View.GONE
                EditJournalActivity.start(this@JournalDetailActivity, journal.id)
            }
            it.journalDetailShare.setOnClickListener { _ ->
                it.journalDetailEllipsisRootLayout.visibility = View.GONE
                // Shares immediately if the permission is already held; otherwise the launcher
                // shares once it is granted.
                if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    doShare(binding.journalDetailContentsLayout)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            it.journalDetailDelete.setOnClickListener { _ ->
                it.journalDetailEllipsisRootLayout.visibility = View.GONE
                // The delete dialog is placed as a fragment in the root layout with the journal id
                // and image URIs as arguments; onBackPressed removes it from there.
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.journal_detail_root_layout,
                        DeleteJournalDialogFragment::class.java,
                        bundleOf(
                            "journal_id_key" to journal.id,
                            "uris_key" to journal.images.map { it.uri })
                    )
                    commit()
                }
            }
        }
    }

    /**
     * Draws the bitmap on Default and writes it on IO, then resumes on the lifecycle scope to show
     * the chooser. A null URI means saving failed, so no chooser opens.
     */
    internal fun doShare(contentsView: View) {
        launchOnLifecycleScope {
            val bitmap = withContext(Dispatchers.Default) { createBitmap(contentsView) }
            val uri = withContext(Dispatchers.IO) { saveBitmap(bitmap) }
            uri?.let { launchIntentChooser(it) }
        }
    }

    /**
     * The bitmap is the view's size plus a 48dp margin. The background fills it, and the content
     * is shifted down by half the margin, leaving equal bands above and below. For example, if the
     * margin converts to 96px, a 1080x1500 view gives a 1080x1596 bitmap with content starting at
     * y=48.
     */
    internal fun createBitmap(contentsView: View): Bitmap {
        val width = contentsView.width
        val height = contentsView.height
        val margin = convertDpToPx(48)
        return Bitmap.createBitmap(width, height + margin.roundToInt(), Bitmap.Config.ARGB_8888).also { bitmap ->
            Canvas(bitmap).also { canvas ->
                ContextCompat.getDrawable(this, R.color.background_base)?.also { bg ->
                    bg.bounds = Rect(0, 0, width, height + margin.roundToInt())
                    bg.draw(canvas)
                }
                canvas.translate(0f, margin / 2f)
                contentsView.draw(canvas)
            }
        }
    }

    /**
     * Writes the bitmap to cache as a JPEG. Any failure is logged and returns null, and doShare
     * then opens no chooser.
     */
    internal fun saveBitmap(bitmap: Bitmap): Uri? {
        var uri: Uri? = null
        try {
            File(cacheDir, "share").also {
                // File.delete does not recurse, so it removes the folder only when it is empty;
                // mkdirs then makes sure the folder exists.
                it.delete()
                it.mkdirs()
                val file =
                    File(it, "haema_journal_" + System.currentTimeMillis() + ".jpg")
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
                // The authority must match a provider declared as the package name plus
                // ".fileprovider". A file outside that provider's configured paths throws, which
                // is caught and logged below.
                uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            }
        } catch (e: Exception) {
            Log.e("JournalDetailActivity", "Failed to save share image", e)
        }
        return uri
    }

    internal fun launchIntentChooser(uri: Uri) {
        startActivity(
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/*"
                    // setDataAndType replaces the type set above with the one the content resolver
                    // reports for this URI.
                    setDataAndType(uri, this@JournalDetailActivity.contentResolver.getType(uri))
                    // The read grant lets the receiving app open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                },
                null
            )
        )
    }

    override fun onBackPressed() {
        // The checks run in order, so one back press closes only the topmost layer: the menu, then
        // a fragment in the root layout, then the activity.
        when {
            binding.journalDetailEllipsisRootLayout.visibility == View.VISIBLE -> {
                binding.journalDetailEllipsisRootLayout.gone()
            }
            supportFragmentManager.findFragmentById(R.id.journal_detail_root_layout) != null -> {
                supportFragmentManager.findFragmentById(R.id.journal_detail_root_layout)?.let {
                    supportFragmentManager.beginTransaction().apply {
                        remove(it)
                        commit()
                    }
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
