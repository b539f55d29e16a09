package com.cyritec.haema.ui.book.add

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityAddBookBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.book.BookSearchResult
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class AddBookActivity : BaseActivity() {

    companion object {
        private const val BOOK_SEARCH_RESULT = "book_search_result"
        const val PAGE_BOOK_INFO = 0
        const val PAGE_BOOK_REVIEW = 1

        fun start(context: Context, book: BookSearchResult) {
            context.startActivity(
                Intent(context, AddBookActivity::class.java).putExtra(BOOK_SEARCH_RESULT, book)
            )
        }
    }

    /**
     * NONE is enough because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddBookBinding.inflate(layoutInflater)
    }

    /**
     * The pages share this view model through sharedViewModel, so it is touched in onCreate to put
     * it in this activity's ViewModelStore first.
     */
    private val viewModel: AddBookViewModel by koinLifecycleScope.viewModel(this)

    private val pagerAdapter: AddBookPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        koinLifecycleScope.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which rebuilds saved fragments through this factory.
        setupKoinFragmentFactory(koinLifecycleScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A search result fills in the info page once; "add directly" comes with no extra.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<BookSearchResult>(BOOK_SEARCH_RESULT)?.let { book ->
                viewModel.setImageUrl(book.imageUrl.ifBlank { null })
                viewModel.setTitle(book.title)
                viewModel.setAuthor(book.authors)
                viewModel.setPublisher(book.publisher)
            }
        }

        setupViews()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun setupViews() = with(binding) {
        // The navigator appears once the info page has its title and its rating step
        // ("page_navigator").
        addBookPageNavigator.isVisible = false
        addBookViewPager.adapter = pagerAdapter
        // Swiping is off, so the review page is reached only through Next, which needs a title.
        addBookViewPager.isUserInputEnabled = false
        addBookViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageChange(position)
                addBookPreviousPage.isVisible = position == PAGE_BOOK_REVIEW
                addBookDone.isVisible = position == PAGE_BOOK_REVIEW
                addBookNextPage.isVisible = position == PAGE_BOOK_INFO
                addBookPageIndicator1.isSelected = position == PAGE_BOOK_INFO
                addBookPageIndicator2.isSelected = position == PAGE_BOOK_REVIEW
            }
        })

        addBookPreviousPage.setOnClickListener {
            addBookViewPager.currentItem = PAGE_BOOK_INFO
        }
        addBookNextPage.setOnClickListener {
            if (viewModel.title.value.isNullOrBlank()) {
                toast { getString(R.string.enterBookTitle) }
            } else {
                addBookViewPager.currentItem = PAGE_BOOK_REVIEW
            }
        }
        addBookDone.setOnClickListener {
            lifecycleScope.launch {
                // Blocks a second tap while saving. Two runs would each copy the cover.
                addBookDone.isClickable = false

                // Web covers are stored as they are. A picked image is copied into the app's
                // images folder and its URI is stored; no image or a failed copy leaves "".
                val imageUrl = viewModel.imageUrl.value?.let { url ->
                    when {
                        url.startsWith("https") -> url
                        else -> withContext(Dispatchers.IO) {
                            saveImageFileFromUri(
                                Uri.parse(url), "haema_book_${System.currentTimeMillis()}.jpg"
                            )
                        }?.toString()
                    }
                } ?: ""

                viewModel.addBook(
                    Book(
                        id = 0,
                        title = requireNotNull(viewModel.title.value),
                        author = viewModel.author.value ?: "",
                        publisher = viewModel.publisher.value ?: "",
                        imageUrl = imageUrl,
                        rating = requireNotNull(viewModel.rating.value),
                        review = viewModel.review.value ?: "",
                        date = requireNotNull(viewModel.date.value),
                        createdAt = System.currentTimeMillis(),
                    )
                )
            }
        }
    }

    private fun setupObserver() {
        viewModel.addBookResult.observe(this) { result ->
            // The screen closes on success; after an error Done can be tapped again.
            result.successOrNull()?.let { finish() }
            if (result is Result.Error) binding.addBookDone.isClickable = true
        }
    }

    private fun setupFragmentResultListener() = supportFragmentManager.run {
        setFragmentResultListener("page_navigator", this@AddBookActivity) { _, _ ->
            binding.addBookPageNavigator.isVisible = true
        }

        setFragmentResultListener("image_picker", this@AddBookActivity) { _, _ ->
            commit {
                replace(R.id.add_book_root_layout, SingleImagePickerFragment::class.java, null)
            }
        }

        // The picker answers with the chosen Uri under "image" and is closed here.
        setFragmentResultListener("image", this@AddBookActivity) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<Uri>("image")?.let { uri ->
                viewModel.setImageUrl(uri.toString())
            }
            findFragmentById(R.id.add_book_root_layout)?.let { picker ->
                commit { remove(picker) }
            }
        }
    }

    /**
     * Back first closes a fragment shown over the root layout (picker, permission or date
     * dialog), then returns from the review page to the info page, and only then leaves.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.add_book_root_layout)
        when {
            fragment != null -> supportFragmentManager.commit { remove(fragment) }
            binding.addBookViewPager.currentItem == PAGE_BOOK_REVIEW ->
                binding.addBookViewPager.currentItem = PAGE_BOOK_INFO
            else -> super.onBackPressed()
        }
    }
}
