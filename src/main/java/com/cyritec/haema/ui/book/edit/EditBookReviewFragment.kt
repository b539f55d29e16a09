/*
 * Lets the user edit a book's review text and pick its date, keeping both in an EditBookViewModel
 * shared with other screens. Typing pushes text into the view model, and the review observer
 * writes back only when the text differs, so the two sides never loop. Tapping the date hides the
 * keyboard, waits briefly, then swaps the root layout for a date picker that receives the current
 * date. Text size comes from the app-wide view model, and the editor takes focus when page 1 is
 * shown.
 */
package com.cyritec.haema.ui.book.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentEditBookReviewBinding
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
import org.threeten.bp.format.DateTimeFormatter

class EditBookReviewFragment : Fragment(R.layout.fragment_edit_book_review) {

    private val binding by viewBinding(FragmentEditBookReviewBinding::bind)
    private val applicationViewModel by inject<HaemaAppViewModel>()
    internal val viewModel by sharedViewModel<EditBookViewModel>()

    /**
     * Lazy because requireContext() needs an attached context, which is only certain once the
     * formatter is first used. Any language other than "ko" gets the English pattern.
     */
    private val formatter by lazy { when (requireContext().applicationLocale.language) {
        "ko" -> Pair("yyyy년 M월 d일 EEEE", Locale.KOREAN)
        "en" -> Pair("EEEE, MMM d, yyyy", Locale.ENGLISH)
        else -> Pair("EEEE, MMM d, yyyy", Locale.ENGLISH)
    }.let { DateTimeFormatter.ofPattern(it.first, it.second) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    // initialize Views & View event listeners
    private fun initViews() {
        with (binding.editBookReviewDateTextView) {
            setOnClickListener {
                lifecycle.coroutineScope.launch {
                    binding.editBookReviewEditText.clearFocus() // remove focus & close keyboard

                    // Wait for the keyboard to finish closing before the date picker replaces this
                    // screen. By then the state may already be saved, so the commit allows state loss.
                    delay(250L)

                    // send date to date picker
                    parentFragmentManager.beginTransaction().run {
                        // With no date set, the picker receives epoch day 0.
                        val date = (viewModel.date.value)?.toEpochDay() ?: 0L

                        // The picker receives the date as an epoch-day Long under the key "date".
                        replace(R.id.edit_book_root_layout, CategoryDatePickerFragment::class.java, bundleOf("date" to date))
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        with (binding.editBookReviewEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit updates the view model, which then notifies the review observer
                    // below.
                    viewModel.setReview(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            // The keyboard follows focus, so the clearFocus call in the date click handler also
            // closes the keyboard.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                v as EditText
                if (hasFocus) { v.showKeyboard() } else { v.hideKeyboard() }
            }
        }
    }

    // setup LiveData observers
    private fun setupObserver() {
        applicationViewModel.textSize.observe(viewLifecycleOwner) {
            with (binding) {
                // Sizes are applied in dip units, so the same value looks alike across screen
                // densities.
                editBookReviewDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
                editBookReviewEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }

        viewModel.page.observe(viewLifecycleOwner) {
            // Pages other than 1 get null, so the delayed focus is skipped.
            val editText = if (it == 1) binding.editBookReviewEditText else null

            // The 250 ms delay lets page 1 come into view before the cursor moves to the end and
            // the keyboard opens.
            editText?.postDelayed({
                editText.setSelection(editText.text.toString().length) // move cursor to last
                editText.requestFocus() // request focus : open keyboard
            }, 250L)
        }

        viewModel.date.observe(viewLifecycleOwner) {
            binding.editBookReviewDateTextView.text = formatter.format(it)
        }

        viewModel.review.observe(viewLifecycleOwner) {
            with (binding.editBookReviewEditText) {
                // Without this check, setText would fire afterTextChanged and call setReview again
                // on every update, and it would also reset the cursor while the user types.
                if (text.toString() != it) setText(it)
            }
        }
    }
}
