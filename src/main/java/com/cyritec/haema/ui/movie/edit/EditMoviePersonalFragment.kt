/*
 * Edits people, place, review and the viewing date of a stored movie in the shared
 * EditMovieViewModel. Text fields write into the setters, and observers refill them when the view
 * model's values differ, so text loaded through setMovie appears here. The date travels to
 * CategoryDatePickerFragment as an epoch day and comes back through the "date_picker" fragment
 * result into setDate. The date observer then formats it into the label.
 */
package com.cyritec.haema.ui.movie.edit

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentEditMoviePersonalBinding
import com.cyritec.haema.ui.common.datepicker.CategoryDatePickerFragment
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.getDateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate

/**
 * Opens the date picker itself and takes its answer, since EditMovieActivity does not.
 */
class EditMoviePersonalFragment : Fragment(R.layout.fragment_edit_movie_personal) {

    private val binding by viewBinding(FragmentEditMoviePersonalBinding::bind)
    private val applicationViewModel: HaemaAppViewModel by inject()
    /**
     * The activity's instance, shared with EditMovieInfoFragment.
     */
    private val viewModel: EditMovieViewModel by sharedViewModel()

    private val editTexts
        get() = listOf(
            binding.editMoviePeopleEditText, binding.editMoviePlaceEditText,
            binding.editMovieReviewEditText
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.editMovieReviewDateTextView.setOnClickListener {
            // Focus is cleared first so the keyboard hides before the picker covers
            // edit_movie_root_layout. A missing date is sent as epoch day 0, which is 1970-01-01.
            editTexts.forEach { it.clearFocus() }
            // The picker starts at the date shown.
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.edit_movie_root_layout,
                    CategoryDatePickerFragment::class.java,
                    bundleOf("date" to (viewModel.date.value?.toEpochDay() ?: 0L))
                )
                .commit()
        }

        // Each edit stores the whole text; the observers further down echo it back.
        binding.editMoviePeopleEditText.doAfterTextChanged { viewModel.setPeople(it.toString()) }
        binding.editMoviePlaceEditText.doAfterTextChanged { viewModel.setPlace(it.toString()) }
        binding.editMovieReviewEditText.doAfterTextChanged { viewModel.setReview(it.toString()) }
        // Gaining focus shows the keyboard and losing it hides it; unlike the info page, no delete
        // option is involved.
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
            binding.editMovieReviewDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            editTexts.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size) }
        }

        viewModel.date.observe(viewLifecycleOwner) {
            // Reformatted with the context's formatter on every date change.
            binding.editMovieReviewDateTextView.text = requireContext().getDateTimeFormatter().format(it)
        }

        // Text is set only when it differs, since setText calls the setter back.
        viewModel.people.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMoviePeopleEditText, it) }
        // Like the people field, the place and review fields skip setText when their text already
        // matches, which stops the watcher loop.
        viewModel.place.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMoviePlaceEditText, it) }
        viewModel.review.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMovieReviewEditText, it) }
    }

    /**
     * A null value never equals the field's string, so setText(null) empties the field and the
     * watcher posts "" back once.
     */
    private fun setTextIfChanged(editText: EditText, text: String?) {
        if (editText.text.toString() != text) editText.setText(text)
    }
}
