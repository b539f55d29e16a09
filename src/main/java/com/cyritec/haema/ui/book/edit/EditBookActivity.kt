package com.cyritec.haema.ui.book.edit

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityEditBookBinding
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

class EditBookActivity : BaseActivity() {

    companion object {
        const val PAGE_BOOK_INFO = 0
        const val PAGE_BOOK_REVIEW = 1
    }

    /**
     * NONE is enough because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditBookBinding.inflate(layoutInflater)
    }

    /**
     * Long.MIN_VALUE is what the view model receives when no "book_id" extra was passed.
     */
    private val id by lazy { intent.getLongExtra("book_id", Long.MIN_VALUE) }

    /**
     * The pages share this view model through sharedViewModel, so it is touched in onCreate to put
     * it in this activity's ViewModelStore first.
     */
    private val viewModel: EditBookViewModel by koinLifecycleScope.viewModel(this) {
        parametersOf(id)
    }

    private val pagerAdapter: EditBookPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        koinLifecycleScope.get()
    }

    private var replacedCover: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which rebuilds saved fragments through this factory.
        setupKoinFragmentFactory(koinLifecycleScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun setupViews() = with(binding) {
        editBookViewPager.adapter = pagerAdapter
        // Swiping is off, so the review page is reached only through Next, which needs a title.
        editBookViewPager.isUserInputEnabled = false
        editBookViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageChange(position)
                editBookPreviousPage.isVisible = position == PAGE_BOOK_REVIEW
                editBookDone.isVisible = position == PAGE_BOOK_REVIEW
                editBookNextPage.isVisible = position == PAGE_BOOK_INFO
                pageIndicator1.isSelected = position == PAGE_BOOK_INFO
                pageIndicator2.isSelected = position == PAGE_BOOK_REVIEW
            }
        })

        editBookPreviousPage.setOnClickListener {
            editBookViewPager.currentItem = PAGE_BOOK_INFO
        }
        editBookNextPage.setOnClickListener {
            if (viewModel.title.value.isNullOrBlank()) {
                toast { getString(R.string.enterBookTitle) }
            } else {
                editBookViewPager.currentItem = PAGE_BOOK_REVIEW
            }
        }
        editBookDone.setOnClickListener {
            // Nothing to save until the stored book has loaded.
            val book = viewModel.book.value ?: return@setOnClickListener
            lifecycleScope.launch {
                // Blocks a second tap while saving. Two runs would each copy the cover.
                editBookDone.isClickable = false

                // A replaced or removed local cover is deleted from the images folder once saved.
                replacedCover = book.imageUrl
                    .takeIf { it.isNotBlank() && it != viewModel.imageUrl.value && !it.startsWith("https") }
                    ?.let { Uri.parse(it).lastPathSegment }
                    ?.let { name -> File(imageDirectory, name) }

                // The stored cover and web covers stay as they are. A newly picked image is
                // copied into the images folder; no image or a failed copy leaves "".
                val imageUrl = viewModel.imageUrl.value?.let { url ->
                    when {
                        url == book.imageUrl || url.startsWith("https") -> url
                        else -> withContext(Dispatchers.IO) {
                            saveImageFileFromUri(
                                Uri.parse(url), "haema_book_${System.currentTimeMillis()}.jpg"
                            )
                        }?.toString()
                    }
                } ?: ""

                viewModel.editBook(
                    book.copy(
                        title = requireNotNull(viewModel.title.value),
                        author = viewModel.author.value ?: "",
                        publisher = viewModel.publisher.value ?: "",
                        imageUrl = imageUrl,
                        rating = requireNotNull(viewModel.rating.value),
                        review = viewModel.review.value ?: "",
                        date = requireNotNull(viewModel.date.value),
                    )
                )
            }
        }
    }

    private fun setupObserver() {
        viewModel.editBookResult.observe(this) { result ->
            // The screen closes on success; after an error Done can be tapped again.
            result.successOrNull()?.let { replacedCover?.delete(); finish() }
            if (result is Result.Error) binding.editBookDone.isClickable = true
        }
    }

    private fun setupFragmentResultListener() = supportFragmentManager.run {
        // EditBookReviewFragment opens the date picker but does not listen for its answer.
        setFragmentResultListener("date_picker", this@EditBookActivity) { key, result ->
            viewModel.setDate(LocalDate.ofEpochDay(result.getLong(key)))
        }

        setFragmentResultListener("image_picker", this@EditBookActivity) { _, _ ->
            commit {
                replace(R.id.edit_book_root_layout, SingleImagePickerFragment::class.java, null)
            }
        }

        // The picker answers with the chosen Uri under "image" and is closed here.
        setFragmentResultListener("image", this@EditBookActivity) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<Uri>("image")?.let { uri ->
                viewModel.setImageUrl(uri.toString())
            }
            findFragmentById(R.id.edit_book_root_layout)?.let { picker ->
                commit { remove(picker) }
            }
        }
    }

    /**
     * Back first closes a fragment shown over the root layout (picker, permission or date
     * dialog), then returns from the review page to the info page, and only then leaves.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.edit_book_root_layout)
        when {
            fragment != null -> supportFragmentManager.commit { remove(fragment) }
            binding.editBookViewPager.currentItem == PAGE_BOOK_REVIEW ->
                binding.editBookViewPager.currentItem = PAGE_BOOK_INFO
            else -> super.onBackPressed()
        }
    }
}
