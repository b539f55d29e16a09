/*
 * Adds a movie on two pages: page 0 holds the movie's information and page 1 the viewing details.
 * Both page fragments come from the activity's Koin scope, and all input lives in
 * AddMovieViewModel. An optional search result prefills the first page on first creation. Done
 * copies a locally picked image, builds a Movie from the view model's values and calls addMovie.
 * Success finishes the activity and an error re-enables Done.
 */
package com.cyritec.haema.ui.movie.add

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityAddMovieBinding
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.model.movie.MovieSearchResult
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import kotlin.LazyThreadSafetyMode.NONE

class AddMovieActivity : AppCompatActivity() {

    /**
     * These values are the ViewPager positions of the two pages.
     */
    companion object {
        const val PAGE_MOVIE_INFO = 0
        const val PAGE_MOVIE_PERSONAL = 1

        /**
         * A search result fills in the movie's information; without one everything is typed in.
         */
        fun start(context: Context, movie: MovieSearchResult? = null) {
            // With a null movie, the extra is null and onCreate prefills nothing.
            context.startActivity(
                Intent(context, AddMovieActivity::class.java).apply { putExtra("movie", movie) }
            )
        }
    }

    private val binding: ActivityAddMovieBinding by lazy(NONE) {
        ActivityAddMovieBinding.inflate(layoutInflater)
    }

    /**
     * Taken lazily from the Koin scope, so each page fragment is created once per activity
     * instance.
     */
    private val addMovieInfoFragment: AddMovieInfoFragment by lazy(NONE) {
        koinLifecycleScope.get()
    }

    private val addMoviePersonalFragment: AddMoviePersonalFragment by lazy(NONE) {
        koinLifecycleScope.get()
    }

    internal val viewModel: AddMovieViewModel by lazy(NONE) {
        koinLifecycleScope.getViewModel(this@AddMovieActivity, AddMovieViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The view model keeps what was typed when the activity is recreated.
        if (savedInstanceState == null) {
            // A missing director or actor list becomes an empty string.
            intent.getParcelableExtra<MovieSearchResult>("movie")?.let { movie ->
                viewModel.setTitle(movie.title)
                viewModel.setImageUrl(movie.imageUrl)
                viewModel.setRelease(movie.releaseYear)
                viewModel.setDirector(movie.director ?: "")
                viewModel.setActor(movie.actors ?: "")
            }
        }

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.addMovieViewPager.run {
            adapter = AddMoviePagerAdapter(
                this@AddMovieActivity, listOf(addMovieInfoFragment, addMoviePersonalFragment)
            )
            // Swiping is off: the second page is reached through Next, which needs a title.
            isUserInputEnabled = false
            // Page 0 shows only Next. Page 1 shows Previous and Done. The indicators follow the
            // same position.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPageChange(position)
                    binding.addMoviePreviousPage.visibility =
                        if (position == PAGE_MOVIE_PERSONAL) View.VISIBLE else View.GONE
                    binding.addMovieDone.visibility =
                        if (position == PAGE_MOVIE_PERSONAL) View.VISIBLE else View.GONE
                    binding.addMovieNextPage.visibility =
                        if (position == PAGE_MOVIE_INFO) View.VISIBLE else View.GONE
                    binding.addMoviePageIndicator1.isSelected = position == PAGE_MOVIE_INFO
                    binding.addMoviePageIndicator2.isSelected = position == PAGE_MOVIE_PERSONAL
                }
            })
        }

        binding.addMoviePreviousPage.setOnClickListener {
            binding.addMovieViewPager.currentItem = PAGE_MOVIE_INFO
        }
        binding.addMovieNextPage.setOnClickListener {
            // Added by hand, no title has been set yet.
            if (!viewModel.title.value.isNullOrBlank()) binding.addMovieViewPager.currentItem = PAGE_MOVIE_PERSONAL
        }
        // The info page's own next button asks for the second page.
        supportFragmentManager.setFragmentResultListener("page_navigator", this) { _, _ ->
            binding.addMovieViewPager.currentItem = PAGE_MOVIE_PERSONAL
        }

        binding.addMovieDone.setOnClickListener {
            lifecycleScope.launch {
                // Blocks a second tap while saving, which would store the movie twice.
                binding.addMovieDone.isClickable = false

                // Web URLs are stored as they are; a picked image is copied into the app.
                val imageFileUri = viewModel.imageUrl.value?.let { url ->
                    when {
                        // Any URL that does not start with https is treated as a URI to copy into
                        // a JPEG file.
                        url.startsWith("https") -> url
                        else -> withContext(Dispatchers.IO) {
                            saveImageFileFromUri(
                                Uri.parse(url), "haema_movie_${System.currentTimeMillis()}.jpg"
                            )
                        }?.toString()
                    }
                } ?: ""

                // Title, date and rating must be set by now; requireNotNull throws
                // IllegalArgumentException otherwise.
                val movie = Movie(
                    id = 0,
                    posterUrl = imageFileUri,
                    title = requireNotNull(viewModel.title.value),
                    release = viewModel.release.value ?: "",
                    directors = viewModel.director.value ?: "",
                    actors = viewModel.actor.value ?: "",
                    date = requireNotNull(viewModel.date.value),
                    place = viewModel.place.value ?: "",
                    people = viewModel.people.value ?: "",
                    rate = requireNotNull(viewModel.rating.value),
                    review = viewModel.review.value ?: "",
                )
                viewModel.addMovie(movie)
            }
        }
    }

    private fun setupObservers() {
        // Runs for each title change, including the prefill from a search result.
        viewModel.title.observe(this) { title ->
            val validTitle = title.isNotBlank()
            // A blank title disables Next and greys out its icon.
            binding.addMovieNextPage.isClickable = validTitle
            binding.addMovieNextPage.setColorFilter(
                ContextCompat.getColor(
                    this, if (validTitle) R.color.fill_primary else R.color.fill_disabled_not_selected
                )
            )
        }

        // Done was made unclickable when the save started; only an error gives it back.
        viewModel.addMovieResult.observe(this) { result ->
            result.successOrNull()?.let { finish() }
            if (result is Result.Error) binding.addMovieDone.isClickable = true
        }
    }

    override fun onBackPressed() {
        // Back first closes a fragment shown over the root layout, then returns to the first page,
        // and only then leaves the screen.
        supportFragmentManager.findFragmentById(R.id.add_movie_root_layout)?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        } ?: binding.addMovieViewPager.takeIf {
            it.currentItem == PAGE_MOVIE_PERSONAL
        }?.let {
            it.currentItem = PAGE_MOVIE_INFO
        } ?: super.onBackPressed()
    }
}
