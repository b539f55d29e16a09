/*
 * Second page of adding a movie: it edits people, place, review and the viewing date in the shared
 * AddMovieViewModel. Text fields push every change into the setters. The date goes out to
 * CategoryDatePickerFragment as an epoch day and comes back through the "date_picker" fragment
 * result, then the date observer formats it into the label. When the view model's page turns to
 * this page, the people field is focused after a delay so the keyboard opens.
 */
package com.cyritec.haema.ui.movie.add

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentAddMoviePersonalBinding
import com.cyritec.haema.ui.common.datepicker.CategoryDatePickerFragment
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.getDateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate

class AddMoviePersonalFragment : Fragment(R.layout.fragment_add_movie_personal) {

    private val binding by viewBinding(FragmentAddMoviePersonalBinding::bind)
    private val applicationViewModel: HaemaAppViewModel by inject()
    private val viewModel: AddMovieViewModel by sharedViewModel()

    private val editTexts
        get() = listOf(
            binding.addMoviePeopleEditText, binding.addMoviePlaceEditText,
            binding.addMovieReviewEditText
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.addMovieReviewDateTextView.setOnClickListener {
            // Clearing focus first hides the keyboard before the picker covers
            // add_movie_root_layout. With no date set yet, epoch day 0 (1970-01-01) is sent.
            editTexts.forEach { it.clearFocus() }
            // The picker starts at the date shown.
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.add_movie_root_layout,
                    CategoryDatePickerFragment::class.java,
                    bundleOf("date" to (viewModel.date.value?.toEpochDay() ?: 0L))
                )
                .commit()
        }

        // These fields have no observers here, so their text is written to the view model but
        // never refilled from it.
        binding.addMoviePeopleEditText.doAfterTextChanged { viewModel.setPeople(it.toString()) }
        binding.addMoviePlaceEditText.doAfterTextChanged { viewModel.setPlace(it.toString()) }
        binding.addMovieReviewEditText.doAfterTextChanged { viewModel.setReview(it.toString()) }
        editTexts.forEach {
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) (view as EditText).showKeyboard() else (view as EditText).hideKeyboard()
            }
        }
    }

    private fun setupObserver() {
        // The picker answers with an epoch day under its own key.
        parentFragmentManager.setFragmentResultListener("date_picker", viewLifecycleOwner) { key, result ->
            viewModel.setDate(LocalDate.ofEpochDay(result.getLong(key)))
        }

        // The date label and all three fields follow the app text size, in dp.
        applicationViewModel.textSize.observe(viewLifecycleOwner) { size ->
            binding.addMovieReviewDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            editTexts.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size) }
        }

        viewModel.page.observe(viewLifecycleOwner) { page ->
            // On the second page the people field takes focus, which opens the keyboard.
            if (page == AddMovieActivity.PAGE_MOVIE_PERSONAL) {
                // The request waits 500 ms on the view's own handler; gaining focus triggers the
                // focus listener, which shows the keyboard.
                binding.addMoviePeopleEditText.run { postDelayed({ requestFocus() }, 500) }
            }
        }

        viewModel.date.observe(viewLifecycleOwner) {
            // Reformatted with the context's formatter each time the date changes.
            binding.addMovieReviewDateTextView.text = requireContext().getDateTimeFormatter().format(it)
        }
    }
}
