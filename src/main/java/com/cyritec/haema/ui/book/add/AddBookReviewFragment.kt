/*
 * Runs the review step of adding a book, with a date label and a review text box tied to the
 * shared AddBookViewModel. Each text change is sent to setReview. Tapping the date swaps in
 * CategoryDatePickerFragment with the current date as an epoch day; its "date_picker" result comes
 * back through the parent fragment manager into setDate, and the date LiveData then redraws the
 * label. The app-wide text size resizes both views, and when the page becomes 1 the text box takes
 * focus, which opens the keyboard.
 */
package com.cyritec.haema.ui.book.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentAddBookReviewBinding
import com.cyritec.haema.ui.common.datepicker.CategoryDatePickerFragment
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class AddBookReviewFragment : Fragment(R.layout.fragment_add_book_review) {
    private val binding by viewBinding(FragmentAddBookReviewBinding::bind)
    private val applicationViewModel by inject<HaemaAppViewModel>()

    internal val viewModel by sharedViewModel<AddBookViewModel>()

    /**
     * Built on first use because requireContext needs an attached fragment; Korean gets its own
     * pattern and every other language falls back to the English weekday, month, day, year form.
     */
    private val formatter by lazy {
        val (pattern, locale) = when (requireContext().applicationLocale.language) {
            "ko" -> "yyyy년 M월 d일 EEEE" to Locale.KOREAN
            "en" -> "EEEE, MMM d, yyyy" to Locale.ENGLISH
            else -> "EEEE, MMM d, yyyy" to Locale.ENGLISH
        }
        DateTimeFormatter.ofPattern(pattern, locale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        setupObserver()
    }

    private fun initViews() {
        binding.addBookReviewDateTextView.setOnClickListener {
            lifecycle.coroutineScope.launch {
                binding.addBookReviewEditText.clearFocus()
                // clearFocus triggers the focus listener, which hides the keyboard; the pause lets
                // that happen before the picker replaces this fragment. By then the state may
                // already be saved, so the commit allows state loss.
                delay(250)

                parentFragmentManager.commit(allowStateLoss = true) {
                    replace(
                        R.id.add_book_root_layout,
                        CategoryDatePickerFragment::class.java,
                        bundleOf(
                            "date" to (viewModel.date.value?.toEpochDay() ?: 0L)
                        )
                    )
                }
            }
        }

        binding.addBookReviewEditText.let {
            // Focus alone drives the keyboard, so the clearFocus above and the requestFocus below
            // are what hide and show it.
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) (view as EditText).showKeyboard()
                else (view as EditText).hideKeyboard()
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // DO NOTHING
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // DO NOTHING
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setReview(s.toString())
                }
            })
        }
    }

    private fun setupObserver() {
        // The result bundle is read with the request key itself as the entry name, so the picker
        // must store the epoch day under "date_picker".
        parentFragmentManager.setFragmentResultListener("date_picker", viewLifecycleOwner) { key, result ->
            viewModel.setDate(LocalDate.ofEpochDay(result.getLong(key)))
        }

        applicationViewModel.textSize.observe(viewLifecycleOwner) {
            // Sizes are set in dip, so they ignore the system font scale.
            binding.addBookReviewDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            binding.addBookReviewEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }

        viewModel.page.observe(viewLifecycleOwner) {
            // takeIf yields the text box only when the page is 1, so other pages do nothing; focus
            // is then requested 500 ms later through the view's message queue.
            binding.addBookReviewEditText.takeIf { _ -> it == 1 }?.run {
                postDelayed({ requestFocus() }, 500)
            }
        }

        viewModel.date.observe(viewLifecycleOwner) {
            binding.addBookReviewDateTextView.text = formatter.format(it)
        }
    }
}
