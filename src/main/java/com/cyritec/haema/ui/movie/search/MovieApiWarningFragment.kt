/*
 * Shows a dialog warning about movie search data, puts a fixed phrase of its message in bold, and
 * on OK records through the view model that the warning was seen before it closes. The bold step
 * reads the laid-out text through the messageTextView getter and writes it back with a span, and
 * the OK step waits for the suspend call to finish before dismissing.
 */
package com.cyritec.haema.ui.movie.search

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogMovieApiWarningBinding
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieApiWarningFragment :
    DialogFragment(R.layout.dialog_movie_api_warning) {

    private val binding: DialogMovieApiWarningBinding by viewBinding(DialogMovieApiWarningBinding::bind)
    private val viewModel: MovieApiWarningViewModel by viewModel()

    // Util vals
    private val messageTextView: String
        get() = binding.messageTextView.text.toString()


    // 1. life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }


    // 2. setup
    private fun setupViews() {
        // disable background inactive button
        binding.rootLayout.setOnClickListener {}
        binding.contentsLayout.setOnClickListener {}

        // The Korean message holds this phrase in bold; a text without it stays plain.
        val start = messageTextView.indexOf("감독, 배우 정보가 영어로")
        // The getter reads the current view text, so the index and the copied text come from the
        // same string; if the phrase starts at 10, the span covers 10 up to 10 plus the phrase
        // length.
        binding.messageTextView.text = SpannableStringBuilder(messageTextView).apply {
            if (start >= 0) setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + "감독, 배우 정보가 영어로".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        binding.okButton.setOnClickListener {
            // The coroutine belongs to the view lifecycle, so if the view is destroyed before
            // saving finishes, the coroutine is cancelled and dismiss is not reached.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.markHaveSeenMovieApiWarning()
                // Runs only after marking returns, so the dialog stays open until the flag is
                // stored.
                dismiss()
            }
        }
    }
}
