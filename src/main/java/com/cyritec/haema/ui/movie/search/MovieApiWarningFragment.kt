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

        // The layout's message text must contain this exact phrase. Otherwise indexOf returns -1
        // and setSpan rejects the range.
        binding.messageTextView.text = SpannableStringBuilder(messageTextView).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                messageTextView.indexOf("감독, 배우 정보가 영어로"),
                messageTextView.indexOf("감독, 배우 정보가 영어로") + "감독, 배우 정보가 영어로".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        binding.okButton.setOnClickListener {
            // Dismiss only after the flag is stored. The coroutine is cancelled with the view, so
            // if the dialog is closed another way first, the flag may not be recorded.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.markHaveSeenMovieApiWarning()
                dismiss()
            }
        }
    }
}
