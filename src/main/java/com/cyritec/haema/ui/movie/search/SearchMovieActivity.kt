/*
 * Lets the user type a movie query, sends it with the app's locale language to the view model, and
 * shows the results in a three-column grid. setupObservers reacts to three streams: the warning
 * flag, the search result that switches the loading, empty and error layouts, and the credits flow
 * that opens AddMovieActivity. Tapping a result only asks the view model for credits. Navigation
 * happens later, when that flow emits a result that is not loading.
 */
package com.cyritec.haema.ui.movie.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope as androidxLifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivitySearchMovieBinding
import com.cyritec.haema.model.movie.MovieSearchResult
import com.cyritec.haema.ui.movie.add.AddMovieActivity
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.data
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.launch
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SearchMovieActivity : AppCompatActivity() {

    /**
     * Built without locking because it is only read on the main thread, first by setContentView in
     * onCreate.
     */
    private val binding: ActivitySearchMovieBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchMovieBinding.inflate(layoutInflater)
    }
    val viewModel: SearchMovieViewModel by lifecycleScope.viewModel(this)
    /**
     * Clicks go to onMovieClick. The adapter is attached to the RecyclerView in setupViews, and
     * its items are replaced by the search observer.
     */
    private val adapter = SearchMovieRecyclerViewAdapter(::onMovieClick)

    fun onMovieClick(movie: MovieSearchResult) {
        viewModel.getMovieCredits(movie)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews and setupObservers, because both work on views inside this
        // bound root.
        setContentView(binding.root)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        with(binding) {
            movieQueryEditText.apply {
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showKeyboard()
                    } else {
                        hideKeyboard()
                    }
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Shows the clear button only while there is text: "" gives GONE, "a" gives
                    // VISIBLE.
                    override fun afterTextChanged(s: Editable?) {
                        movieClearEditText.visibility = if (s?.isNotEmpty() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                })
                // Any editor action searches, even with blank text. Returning true marks the
                // action as handled.
                setOnEditorActionListener { v, _, _ ->
                    val query = v.text.toString()
                    val language = applicationLocale.language
                    viewModel.searchMovie(query, language)

                    // Losing focus makes the focus listener above hide the keyboard.
                    movieQueryEditText.clearFocus()
                    true
                }
            }

            movieSearchIcon.setOnClickListener {
                // Blank or whitespace-only text skips the search, but focus is still cleared.
                movieQueryEditText.text.toString().takeIf { it.isNotBlank() }?.let { query ->
                    val language = applicationLocale.language
                    viewModel.searchMovie(query, language)
                }

                movieQueryEditText.clearFocus()
            }

            movieSearchRecyclerView.adapter = adapter
            movieSearchRecyclerView.layoutManager = GridLayoutManager(this@SearchMovieActivity, 3)

            movieClearEditText.setOnClickListener {
                movieQueryEditText.text?.clear()
            }

            searchMovieAddManually.setOnClickListener { AddMovieActivity.start(this@SearchMovieActivity) }

            // Setting a listener makes these overlays clickable, so taps on them do not reach the
            // views beneath.
            movieSearchEmptyStateLayout.setOnClickListener {}
            errorLayout.setOnClickListener {}
            // Repeats the search with whatever text is in the field now, blank included.
            retry.setOnClickListener {
                val query = movieQueryEditText.text.toString()
                val language = applicationLocale.language
                viewModel.searchMovie(query, language)
            }
        }
    }

    private fun setupObservers() {
        // Results that are not Success are ignored. The language comes from the first AppCompat
        // application locale, falling back to applicationLocale.
        viewModel.shouldShowMovieApiWarning.observe(this) { result ->
            if (result !is Result.Success) return@observe

            val shouldShowMovieApiWarning = result.data
            val resources =
                AppCompatDelegate.getApplicationLocales()[0] ?: applicationLocale

            // The warning fragment replaces root_layout only when the flag is true and the
            // language is Korean. Otherwise the query field gets focus, which shows the keyboard.
            // Posting the request defers it instead of running it inside the observer.
            if (shouldShowMovieApiWarning && resources.language == Locale.KOREAN.language) {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.root_layout, MovieApiWarningFragment())
                }.commit()
            } else {
                binding.movieQueryEditText.apply {
                    post {
                        this.requestFocus()
                    }
                }
            }
        }

        viewModel.searchMovieResult.observe(this) {
            // Items change only on Success, so during loading or after an error the grid keeps its
            // previous results.
            it.successOrNull()?.let { searchResults ->
                adapter.items = searchResults
            }

            with(binding) {
                // Loading shows the loading layout, an empty Success list shows the empty state,
                // and Error shows the error layout. A non-empty Success hides all three.
                movieSearchLoadingLayout.visibility = if (it is Result.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                movieSearchEmptyStateLayout.visibility =
                    if (it is Result.Success && it.data.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                errorLayout.visibility = if (it is Result.Error) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Collection is tied to the activity's lifecycle scope, so it continues while the activity
        // is stopped.
        androidxLifecycleScope.launch {
            viewModel.getMovieCreditsResult.collect { result ->
                if (result == Result.Loading) return@collect

                // If the result carries no data, the first replayed selected movie is used
                // instead. That is null when the replay cache is empty.
                val movie = result.data
                    ?: viewModel.selectedMovie.replayCache.firstOrNull()
                AddMovieActivity.start(this@SearchMovieActivity, movie)

                // The exception is recorded after the screen has already been launched.
                if (result is Result.Error) {
                    Firebase.crashlytics.recordException(result.exception)
                }
            }
        }
    }
}
