/*
 * Hosts a two-page movie editor: a ViewPager2 holds an info page and a personal page, and the view
 * model loaded for the intent's id supplies and collects the field values. When the movie flow
 * emits, its poster URL is kept in originalImageUrl and its values are copied into the view model.
 * Done builds a Movie from those values, copying any non-https poster into a local file first, and
 * sends it to editMovie. Only a success result deletes the previous local poster and closes the
 * screen; an Error re-enables Done.
 */
package com.cyritec.haema.ui.movie.edit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityEditMovieBinding
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import kotlin.LazyThreadSafetyMode.NONE

class EditMovieActivity : AppCompatActivity() {

    companion object {
        const val PAGE_MOVIE_INFO = 0
        const val PAGE_MOVIE_PERSONAL = 1
    }

    private val binding: ActivityEditMovieBinding by lazy(NONE) {
        ActivityEditMovieBinding.inflate(layoutInflater)
    }

    private val editMovieInfoFragment: EditMovieInfoFragment by lazy(NONE) {
        koinLifecycleScope.get()
    }

    private val editMoviePersonalFragment: EditMoviePersonalFragment by lazy(NONE) {
        koinLifecycleScope.get()
    }

    /**
     * Falls back to Long.MIN_VALUE when the intent has no "movie_id" extra; the value is passed to
     * the view model through parametersOf.
     */
    internal val id: Long by lazy {
        intent.getLongExtra("movie_id", Long.MIN_VALUE)
    }

    internal val viewModel: EditMovieViewModel by lazy(NONE) {
        koinLifecycleScope.getViewModel(this@EditMovieActivity, EditMovieViewModel::class, null) {
            parametersOf(id)
        }
    }

    /**
     * Stays empty until the movie flow first emits; on Done it is compared with the current image
     * URL to find the old poster file.
     */
    internal var originalImageUrl = ""

    /**
     * Set on each Done tap and deleted only after a success result, so a failed save keeps the old
     * poster on disk.
     */
    private var replacedPoster: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.editMovieViewPager.run {
            adapter = EditMoviePagerAdapter(
                this@EditMovieActivity, listOf(
                    editMovieInfoFragment, editMoviePersonalFragment
                )
            )
            // With swiping off, the info page can only be left through Next, which the title
            // observer leaves unclickable while the title is blank.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Example: position 0 shows only Next and selects the first indicator; position 1
                // shows Previous and Done and selects the second.
                override fun onPageSelected(position: Int) {
                    binding.editMoviePreviousPage.visibility =
                        if (position == PAGE_MOVIE_PERSONAL) View.VISIBLE else View.GONE
                    binding.editMovieDone.visibility =
                        if (position == PAGE_MOVIE_PERSONAL) View.VISIBLE else View.GONE
                    binding.editMovieNextPage.visibility =
                        if (position == PAGE_MOVIE_INFO) View.VISIBLE else View.GONE
                    binding.pageIndicator1.isSelected = position == PAGE_MOVIE_INFO
                    binding.pageIndicator2.isSelected = position == PAGE_MOVIE_PERSONAL
                }
            })
        }

        binding.editMoviePreviousPage.setOnClickListener {
            if (binding.editMovieViewPager.currentItem == PAGE_MOVIE_PERSONAL) {
                binding.editMovieViewPager.currentItem = PAGE_MOVIE_INFO
            }
        }
        binding.editMovieNextPage.setOnClickListener {
            if (binding.editMovieViewPager.currentItem == PAGE_MOVIE_INFO) {
                binding.editMovieViewPager.currentItem = PAGE_MOVIE_PERSONAL
            }
        }
        binding.editMovieDone.setOnClickListener {
            lifecycleScope.launch {
                // Blocks repeat taps while the save runs; only an Error result makes Done
                // clickable again.
                binding.editMovieDone.isClickable = false

                // The previously saved local poster is deleted once the replacement is saved
                replacedPoster = originalImageUrl
                    .takeIf { it != viewModel.imageUrl.value && !it.startsWith("https") }
                    ?.let(Uri::parse)
                    ?.lastPathSegment
                    ?.let { File(imageDirectory, it) }

                // An https URL is stored unchanged. Any other URL is copied on the IO dispatcher
                // into a file named like haema_movie_<current millis>.jpg, and that file's URI is
                // stored. A null image URL or a null save result gives "".
                val newImageFileUri = viewModel.imageUrl.value?.let { url ->
                    when {
                        url.startsWith("https") -> url
                        else -> withContext(Dispatchers.IO) {
                            saveImageFileFromUri(
                                Uri.parse(url), "haema_movie_${System.currentTimeMillis()}.jpg"
                            )
                        }?.toString()
                    }
                } ?: ""

                // requireNotNull throws IllegalArgumentException if title, date or rating is null;
                // Done then stays unclickable because no Error result arrives.
                val movie = Movie(
                    id = id,
                    posterUrl = newImageFileUri,
                    title = requireNotNull(viewModel.title.value),
                    release = viewModel.release.value ?: "",
                    directors = viewModel.director.value ?: "",
                    actors = viewModel.actor.value ?: "",
                    date = requireNotNull(viewModel.date.value),
                    place = viewModel.place.value ?: "",
                    people = viewModel.people.value ?: "",
                    rate = requireNotNull(viewModel.rating.value).toInt(),
                    review = viewModel.review.value ?: "",
                )
                // The outcome comes back through editMovieResult, handled in setupObservers.
                viewModel.editMovie(movie)
            }
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
            // filterNotNull skips null emissions. Each emitted movie overwrites originalImageUrl
            // and the view model's fields.
            viewModel.movie
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .collect { movie ->
                    originalImageUrl = movie.posterUrl
                    viewModel.setMovie(movie)
                }
        }

        viewModel.title.observe(this) { title ->
            val validTitle = title.isNotBlank()
            // Applies to Next only; Done's clickability is managed by the save flow.
            binding.editMovieNextPage.isClickable = validTitle
            binding.editMovieNextPage.setColorFilter(
                ContextCompat.getColor(
                    this, when (validTitle) {
                        true -> R.color.fill_primary
                        else -> R.color.fill_disabled_not_selected
                    }
                )
            )
        }

        viewModel.editMovieResult.observe(this) { result ->
            result.successOrNull()?.let {
                // The screen closes only on success; after an error Done can be tapped again.
                replacedPoster?.delete()
                finish()
            }
            // The outcome is ignored unless it is a success or a Result.Error.
            if (result is Result.Error) binding.editMovieDone.isClickable = true
        }
    }

    override fun onBackPressed() {
        // Back first removes any fragment shown in edit_movie_root_layout. If there is none, it
        // goes from the personal page back to the info page. Only on the info page with no such
        // fragment does the default back run. Each branch returns a non-null value, so later
        // branches run only when earlier ones do not apply.
        supportFragmentManager.findFragmentById(R.id.edit_movie_root_layout)?.let { fragment ->
            supportFragmentManager.beginTransaction().run {
                remove(fragment)
                commit()
            }
        } ?: binding.editMovieViewPager.takeIf {
            it.currentItem == PAGE_MOVIE_PERSONAL
        }?.let {
            it.currentItem = PAGE_MOVIE_INFO
        } ?: run {
            super.onBackPressed()
        }
    }
}
