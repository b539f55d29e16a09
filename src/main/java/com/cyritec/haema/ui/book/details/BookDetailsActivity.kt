/*
 * Shows the details of one book, chosen by the id in the launching intent, and offers an overflow
 * menu to edit, delete or share it. onCreate installs Koin's fragment factory, then wires the
 * views and starts the observers. Each non-null book that the view model emits is drawn by
 * setupBook, and the app view model's text size resizes the body text. When the view model's
 * delete result reports success, any local cover file is removed and the screen closes. Back
 * presses first close the menu or the delete fragment before leaving.
 */
package com.cyritec.haema.ui.book.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope as androidxLifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivityBookDetailBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.book.delete.DeleteBookDialogFragment
import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.util.extension.gone
import com.cyritec.haema.util.extensions.getDateTimeFormatter
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.px
import com.cyritec.haema.util.extensions.shareViewAsImage
import com.cyritec.haema.util.result.successOrNull
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class BookDetailsActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBookDetailBinding.inflate(layoutInflater)
    }
    private val appViewModel: HaemaAppViewModel by inject()

    /**
     * Long.MIN_VALUE is the fallback when the intent has no id extra; lazy defers reading the
     * intent until the view model first needs it.
     */
    private val id by lazy { intent.getLongExtra(BOOK_ID, Long.MIN_VALUE) }
    /**
     * Koin builds the view model inside this activity's scope and passes the book id as its
     * parameter.
     */
    private val viewModel: BookDetailsViewModel by lifecycleScope.viewModel(this) { parametersOf(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because super.onCreate recreates restored
        // fragments and they must come from Koin's factory.
        setupKoinFragmentFactory(lifecycleScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        setupObservers()
    }

    private fun setupViews() = with(binding) {
        // The divider shows only once the content has scrolled away from the top; a scrollY of 0
        // hides it again.
        bookDetailScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            bookDetailDivider.isVisible = scrollY != 0
        }
        bookDetailNavigateBack.setOnClickListener { finish() }
        bookDetailEllipsis.setOnClickListener {
            bookDetailEllipsisRootLayout.isVisible = true
        }
        bookDetailEdit.setOnClickListener {
            bookDetailEllipsisRootLayout.isVisible = false
            // This throws if the edit item is tapped before the first book has loaded.
            val book = requireNotNull(viewModel.book.value)
            startActivity(
                Intent(this@BookDetailsActivity, EditBookActivity::class.java)
                    .putExtra(BOOK_ID, book.id)
            )
        }
        bookDetailDelete.setOnClickListener {
            bookDetailEllipsisRootLayout.gone()
            // The fragment goes into the root layout container, and onBackPressed finds it there
            // by the same id.
            supportFragmentManager.commit {
                replace<DeleteBookDialogFragment>(R.id.book_detail_root_layout)
            }
        }
        bookDetailShare.setOnClickListener {
            bookDetailEllipsisRootLayout.isVisible = false
            // The share runs in the activity's lifecycle coroutine scope, so it is cancelled if
            // the activity is destroyed.
            androidxLifecycleScope.launch {
                shareViewAsImage(bookDetailContentsLayout)
            }
        }
        // Tapping the overlay itself dismisses the menu.
        bookDetailEllipsisRootLayout.setOnClickListener {
            bookDetailEllipsisRootLayout.isVisible = false
        }
    }

    private fun setupObservers() = with(binding) {
        // Sizes are applied in dip units, so a value of 16 gives 16dp text; the title text view
        // does not follow this setting.
        appViewModel.textSize.observe(this@BookDetailsActivity) {
            bookDetailAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
            bookDetailAuthorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
            bookDetailPublisher.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
            bookDetailPublisherTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
            bookDetailDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
            bookDetailReviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it)
        }
        // flowWithLifecycle pauses collection while the activity is below STARTED, and
        // filterNotNull skips the null value seen before the book loads.
        androidxLifecycleScope.launch {
            viewModel.book
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .collect { book -> setupBook(book) }
        }
        viewModel.deleteBookResult.observe(this@BookDetailsActivity) {
            if (it.successOrNull() != null) {
                // Only locally stored cover images are deleted
                viewModel.book.value?.imageUrl
                    ?.takeIf { uri -> uri.isNotBlank() && !uri.startsWith("https") }
                    ?.let { uri -> Uri.parse(uri).lastPathSegment }
                    ?.let { name -> File(imageDirectory, name).delete() }
                finish()
            }
        }
    }

    private fun setupBook(book: Book) = with(binding) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so the
        // right edge gets 12px corners and the left edge 2px.
        book.imageUrl.takeIf { it.isNotBlank() }?.let { imageUrl ->
            Glide.with(bookDetailImageView)
                .load(imageUrl)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(px(2), px(12), px(12), px(2))
                )
                .into(bookDetailImageView)
        }
        // With a blank image URL, the image view and both of its lines are hidden together.
        bookDetailImageView.isVisible = book.imageUrl.isNotBlank()
        bookDetailImageLine1.isVisible = book.imageUrl.isNotBlank()
        bookDetailImageLine2.isVisible = book.imageUrl.isNotBlank()
        bookDetailTitleTextView.text = book.title
        bookDetailRatingBar.rating = book.rating.toFloat()
        bookDetailAuthor.isVisible = book.author.isNotBlank()
        bookDetailAuthorTextView.isVisible = book.author.isNotBlank()
        bookDetailAuthorTextView.text = book.author
        bookDetailPublisher.isVisible = book.publisher.isNotBlank()
        bookDetailPublisherTextView.isVisible = book.publisher.isNotBlank()
        bookDetailPublisherTextView.text = book.publisher
        // This reads the visibility set on the two lines above, so it must come after them; the
        // block hides only when both author and publisher are blank.
        bookDetailInfoLayout.isVisible = bookDetailPublisherTextView.isVisible
                || bookDetailAuthorTextView.isVisible
        bookDetailDateTextView.text = book.date.format(getDateTimeFormatter())
        bookDetailReviewTextView.isVisible = book.review.isNotBlank()
        bookDetailReviewTextView.text = book.review
    }

    override fun onBackPressed() = with(binding) {
        // Each back press undoes one layer: the menu first, then the delete fragment, and only
        // then the activity itself.
        when {
            bookDetailEllipsisRootLayout.isVisible -> {
                bookDetailEllipsisRootLayout.gone()
            }
            supportFragmentManager.findFragmentById(R.id.book_detail_root_layout) != null -> {
                supportFragmentManager.commit {
                    // The lookup repeats the one in the condition above, so it finds the same
                    // fragment.
                    remove(supportFragmentManager.findFragmentById(R.id.book_detail_root_layout)!!)
                }
            }
            else -> super.onBackPressed()
        }
    }

    companion object {
        private const val BOOK_ID = "book_id"

        /**
         * Other screens open this activity with a book id; the same BOOK_ID key also passes the id
         * on to EditBookActivity.
         */
        fun startActivity(context: Context, id: Long) {
            context.startActivity(
                Intent(context, BookDetailsActivity::class.java)
                    .putExtra(BOOK_ID, id)
            )
        }
    }
}
