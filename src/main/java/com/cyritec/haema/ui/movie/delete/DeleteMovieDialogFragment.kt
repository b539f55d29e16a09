/*
 * Shows a confirmation dialog for deleting a movie: the delete button asks the
 * MovieDetailsViewModel shared through the hosting activity to delete, and the dialog closes
 * itself once deleteMovieResult reports a success. Tapping outside the contents or pressing cancel
 * also dismisses it. A companion factory object builds the fragment with no arguments for use as a
 * Koin definition.
 */
package com.cyritec.haema.ui.movie.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogDeleteMovieBinding
import com.cyritec.haema.ui.movie.details.MovieDetailsViewModel
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DeleteMovieDialogFragment : DialogFragment(R.layout.dialog_delete_movie) {

    private val binding by viewBinding { DialogDeleteMovieBinding.bind(it) }

    // Shared MovieDetailsViewModel instance
    private val viewModel by sharedViewModel<MovieDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObserver()
    }

    private fun setupViews() {
        binding.apply {
            deleteMovieRootLayout.setOnClickListener { dismiss() }
            // The empty listener makes the contents clickable, so taps on them are consumed there
            // and never reach the root layout's dismiss listener.
            deleteMovieContentsLayout.setOnClickListener { }
            deleteMovieCancelButton.setOnClickListener { dismiss() }
            // The dialog stays open after this call; it only closes when the observer below sees a
            // successful result.
            deleteMovieDeleteButton.setOnClickListener { viewModel.deleteMovie() }
        }
    }

    private fun setupObserver() {
        // Observed with viewLifecycleOwner; a result whose successOrNull() is null leaves the
        // dialog open.
        viewModel.deleteMovieResult.observe(viewLifecycleOwner) { result ->
            if (result.successOrNull() != null) {
                dismiss()
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "delete_movie_request_key"
    }
}

@Suppress("ClassName")
internal object DeleteMovieDialogFragmentFactory : Function2<Scope, DefinitionParameters,
    DeleteMovieDialogFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteMovieDialogFragment =
      DeleteMovieDialogFragment( 
      
      )
}
