/*
 * Shows one stored movie, looked up by the "movie_id" intent extra, and offers edit, delete and
 * share actions from an overflow panel. The view model is resolved from the activity's Koin scope
 * with that id and exposes the movie as a flow, which is collected only while the activity is
 * started and redraws every field on each emission. A successful deletion result removes a local
 * poster file and then closes the screen. The app-wide view model supplies a text size for the
 * detail texts.
 */
package com.cyritec.haema.ui.movie.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivityMovieDetailBinding
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.ui.movie.delete.DeleteMovieDialogFragment
import com.cyritec.haema.ui.movie.edit.EditMovieActivity
import com.cyritec.haema.util.extensions.getDateTimeFormatter
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.shareViewAsImage
import com.cyritec.haema.util.result.successOrNull
import org.koin.android.ext.android.getKoin
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MovieDetailsActivity : BaseActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMovieDetailBinding.inflate(layoutInflater) }

	private val appViewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<HaemaAppViewModel>() }
	/**
	 * When the extra is missing, the id falls back to Long.MIN_VALUE, which is still passed on to
	 * the view model unchanged.
	 */
	private val id by lazy { intent.getLongExtra("movie_id", Long.MIN_VALUE) }
	private val viewModel: MovieDetailsViewModel by koinLifecycleScope.viewModel(this) { parametersOf(id) }

	override fun onCreate(savedInstanceState: Bundle?) {
		// The Koin fragment factory must be set before super.onCreate, because fragments restored
		// from saved state are recreated during that call.
		setupKoinFragmentFactory(koinLifecycleScope)
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setupViews()
		setupObservers()
	}

	private fun setupViews() {
		binding.movieDetailNavigateBack.setOnClickListener { finish() }
		binding.movieDetailMoreBtn.setOnClickListener { binding.movieDetailMoreLayout.visibility = View.VISIBLE }
		// Tapping the open panel itself closes it, so it acts as its own dismiss area.
		binding.movieDetailMoreLayout.setOnClickListener { binding.movieDetailMoreLayout.visibility = View.GONE }

		binding.movieDetailDelete.setOnClickListener {
			binding.movieDetailMoreLayout.visibility = View.GONE
			supportFragmentManager.commit {
				// The dialog goes into the root layout, and onBackPressed finds it again by this
				// same container id.
				replace(R.id.movie_detail_root_layout, DeleteMovieDialogFragment())
			}
		}

		// The divider shows only once the content leaves the top: scrollY 0 hides it, and any
		// other value such as 1 shows it.
		binding.movieDetailContentsScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
			binding.movieDetailDivider.visibility = if (scrollY == 0) View.GONE else View.VISIBLE
		}

		binding.movieDetailShare.setOnClickListener {
			binding.movieDetailMoreLayout.visibility = View.GONE
			// Launched in lifecycleScope, so the share work is cancelled if the activity is
			// destroyed.
			lifecycleScope.launch { shareViewAsImage(binding.movieDetailReviewLayout) }
		}
	}

	private fun setupObservers() {
		// flowWithLifecycle pauses collection below the STARTED state and resumes it on return,
		// while filterNotNull skips null values.
		lifecycleScope.launch {
			viewModel.movie
				.flowWithLifecycle(lifecycle)
				.filterNotNull()
				.collect { setupMovie(it) }
		}
		// A failed result yields null from successOrNull, so nothing happens and the screen stays
		// open.
		viewModel.deleteMovieResult.observe(this) { result ->
			result.successOrNull()?.let {
				// Only locally stored posters (not remote URLs) have a file to delete
				viewModel.movie.value?.posterUrl?.takeIf { url ->
					url.isNotBlank() && !url.startsWith("https")
				}?.let { path ->
					val posterUri = Uri.parse(path)
					// For a path ending in "poster.jpg", the file imageDirectory/poster.jpg is
					// deleted, and the boolean result of delete is ignored.
					posterUri.lastPathSegment?.let { File(imageDirectory, it).delete() }
				}
				finish()
			}
		}
		// Each label and its value view get the same size, given in dip units.
		appViewModel.textSize.observe(this) { size ->
			binding.movieDetailRelease.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailReleaseTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailDirector.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailDirectorTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailActor.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailActorTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailDateTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailPlaceTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailPeopleTextView.setTextSize(COMPLEX_UNIT_DIP, size)
			binding.movieDetailReviewTextView.setTextSize(COMPLEX_UNIT_DIP, size)
		}
	}

	private fun setupMovie(movie: Movie) {
		// The listener is set again on every emission, so it always carries the id of the latest
		// movie.
		binding.movieDetailEdit.setOnClickListener {
			binding.movieDetailMoreLayout.visibility = View.GONE
			startActivity(
			    Intent(this, EditMovieActivity::class.java).apply { putExtra("movie_id", movie.id) })
		}

		binding.movieDetailRatingBar.rating = movie.rate.toFloat()
		binding.movieDetailTitleTextView.text = movie.title
		// Glide still loads a blank URL, but the next line hides the image view in that case.
		Glide.with(this).load(movie.posterUrl).centerCrop().into(binding.movieDetailImageView)
		binding.movieDetailImageView.isVisible = movie.posterUrl.isNotBlank()

		binding.movieDetailReleaseTextView.text = movie.release
		// Each optional field hides both its label and its value when blank. The date has no such
		// check, and the review has no separate label.
		binding.movieDetailRelease.isVisible = movie.release.isNotBlank()
		binding.movieDetailReleaseTextView.isVisible = movie.release.isNotBlank()
		binding.movieDetailDirectorTextView.text = movie.directors
		binding.movieDetailDirector.isVisible = movie.directors.isNotBlank()
		binding.movieDetailDirectorTextView.isVisible = movie.directors.isNotBlank()
		binding.movieDetailActorTextView.text = movie.actors
		binding.movieDetailActor.isVisible = movie.actors.isNotBlank()
		binding.movieDetailActorTextView.isVisible = movie.actors.isNotBlank()
		binding.movieDetailDateTextView.text = getDateTimeFormatter().format(movie.date)
		binding.movieDetailPlaceTextView.text = movie.place
		binding.movieDetailPlace.isVisible = movie.place.isNotBlank()
		binding.movieDetailPlaceTextView.isVisible = movie.place.isNotBlank()
		binding.movieDetailPeopleTextView.text = movie.people
		binding.movieDetailPeople.isVisible = movie.people.isNotBlank()
		binding.movieDetailPeopleTextView.isVisible = movie.people.isNotBlank()
		binding.movieDetailReviewTextView.text = movie.review
		binding.movieDetailReviewTextView.isVisible = movie.review.isNotBlank()
	}

	override fun onBackPressed() {
		when {
			// Back first closes the open panel, then removes any fragment in the root layout, and
			// only then leaves the activity.
			binding.movieDetailMoreLayout.visibility == View.VISIBLE -> binding.movieDetailMoreLayout.visibility = View.GONE

			else -> supportFragmentManager.findFragmentById(R.id.movie_detail_root_layout)?.let { fragment ->
				supportFragmentManager.commit { remove(fragment) }
			} ?: super.onBackPressed()
		}
	}
}
