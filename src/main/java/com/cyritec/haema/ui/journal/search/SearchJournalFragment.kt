/*
 * Runs a journal search screen where the user either types a text query or taps an emotion chip.
 * Both inputs go to SearchJournalViewModel, and the fragment collects its query and emotion flows.
 * Each value filters the current journal list held by the shared MainViewModel, and
 * setSearchResult then shows the matches. The clear button, back press, input focus and keyboard
 * insets switch between four layouts: emotion picker, results, empty notice and a dim overlay. The
 * first back press from results returns to the picker, and the next one removes the fragment.
 */
package com.cyritec.haema.ui.journal.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentSearchJournalBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.main.MainViewModel
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.stateNameResId
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchJournalFragment : Fragment(R.layout.fragment_search_journal), OnBackPressedCallback {
    private val binding by viewBinding(FragmentSearchJournalBinding::bind)
    private val viewModel: SearchJournalViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * The order of this list is the left-to-right order of the chips in the horizontal emotion
     * row.
     */
    private val emotions = listOf(
        Emotion.HAPPY, Emotion.PROUD, Emotion.JOY, Emotion.CALM, Emotion.SOSO,
        Emotion.SAD, Emotion.ANXIOUS, Emotion.ANGRY, Emotion.MELANCHOLY, Emotion.TIRED
    )

    /**
     * Built with the fragment, but the click lambda reads binding only when a chip is tapped,
     * which happens after the view exists.
     */
    private val searchJournalEmotionAdapter =
        SearchJournalEmotionAdapter(emotions) { emotion ->
            val queryEditText = binding.searchJournalQueryEditText
            // Clearing focus first runs the focus listener, which hides the keyboard and the dim
            // overlay before the text changes.
            queryEditText.clearFocus()
            // The text is only a label made of the query string and the emotion name, and setting
            // it makes the clear button visible. Filtering uses the emotion value, not this text.
            queryEditText.setText(
                getString(R.string.searchByEmotionQuery) + " " + getString(
                    emotion.stateNameResId
                )
            )
            viewModel.filterByEmotion(emotion)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // The layout listener below is registered on the window's observer while this view is
        // attached, so the listeners hold this view's binding rather than looking it up again.
        val binding = binding
        val queryEditText = binding.searchJournalQueryEditText
        binding.searchJournalRootLayout.setOnClickListener {
            // preventing layout click event
        }

        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The dim over the results shows only while results are visible and the keyboard is up.
            val isKeyboardVisible = ViewCompat.getRootWindowInsets(binding.searchJournalRootLayout)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true

            if (binding.searchJournalResultLayout.isVisible) {
                binding.searchJournalResultDimLayout.isVisible = isKeyboardVisible
            }
        }
        binding.searchJournalRootLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Removing the listener on detach keeps the window's observer from holding this binding
        // after the view is gone.
        binding.searchJournalRootLayout.doOnDetach {
            it.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        queryEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                queryEditText.showKeyboard()
            } else {
                queryEditText.hideKeyboard()
            }
            // The dim overlay appears only while the field has focus and results are on screen, so
            // in picker mode it stays hidden.
            binding.searchJournalResultDimLayout.isVisible =
                hasFocus && binding.searchJournalResultLayout.isVisible

        }

        queryEditText.doAfterTextChanged { editable ->
            binding.searchJournalClearQueryImageView.isVisible = !editable.isNullOrEmpty()
        }

        // The listener reports the event as handled only for the search action, so other IME
        // actions keep their default behaviour. An empty query on search is consumed without any
        // effect.
        queryEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = queryEditText.text
                if (!query.isNullOrEmpty()) {
                    queryEditText.clearFocus()
                    viewModel.searchByQuery(query.toString())
                }
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        // Posting delays the focus request until the view is attached, so the keyboard opened by
        // the focus listener can appear.
        queryEditText.post {
            queryEditText.requestFocus()
        }

        // Resets to picker mode. The final requestFocus reopens the keyboard through the focus
        // listener, and the dim stays hidden because results are no longer visible.
        binding.searchJournalClearQueryImageView.setOnClickListener {
            binding.searchJournalEmotionSearchLayout.isVisible = true
            binding.searchJournalResultLayout.isVisible = false
            binding.searchJournalEmptyLayout.isVisible = false
            binding.searchJournalResultDimLayout.isVisible = false
            binding.searchJournalQueryEditText.text?.clear()
            binding.searchJournalQueryEditText.requestFocus()
        }

        binding.searchJournalSearchButton.setOnClickListener {
            val query = binding.searchJournalQueryEditText.text
            if (!query.isNullOrEmpty()) {
                binding.searchJournalQueryEditText.clearFocus()
                viewModel.searchByQuery(query.toString())
            }
        }

        binding.searchJournalEmotionRecyclerView.adapter = searchJournalEmotionAdapter
        binding.searchJournalEmotionRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.searchJournalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED, and they are cancelled and
            // restarted as it leaves and re-enters that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.query.collect { query ->
                        val journals = mainViewModel.journals.value
                        // Filters a snapshot of the journals taken when the query arrives, so
                        // later changes to the list do not refresh shown results. The match is a
                        // case-sensitive substring test: for example, "run" matches "morning run"
                        // but not "Run".
                        val queryResult = journals.filter { it.content.contains(query) }
                        setSearchResult(queryResult)
                    }
                }

                launch {
                    viewModel.emotion.collect { emotion ->
                        val journals = mainViewModel.journals.value
                        // Journals match only on exact emotion equality.
                        val emotionResult = journals.filter { it.emotion == emotion }
                        setSearchResult(emotionResult)
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter on every search instead of updating the old one. The count goes into
     * the searchResult string, and the empty notice overlays the list when there are zero matches.
     */
    private fun setSearchResult(journals: List<Journal>) {
        binding.searchJournalEmotionSearchLayout.isVisible = false
        binding.searchJournalResultLayout.isVisible = true
        binding.searchJournalResultTextView.text = getString(R.string.searchResult, journals.size)
        binding.searchJournalRecyclerView.adapter =
            SearchJournalAdapter(journals, ::onClickSearchResult)
        binding.searchJournalEmptyLayout.isVisible = journals.isEmpty()
    }

    private fun onClickSearchResult(journalId: Long) {
        val intent = Intent(requireContext(), JournalDetailsActivity::class.java).apply {
            // JournalDetailsActivity has to read the id under this exact extra key.
            putExtra("journal_id", journalId)
        }
        startActivity(intent)
    }

    /**
     * Always returns true, so the back press is consumed whether it leaves results mode or removes
     * this fragment.
     */
    override fun onBackPressed(): Boolean {
        if (binding.searchJournalResultLayout.isVisible) {
            binding.searchJournalQueryEditText.text?.clear()
            binding.searchJournalQueryEditText.clearFocus()
            binding.searchJournalEmotionSearchLayout.isVisible = true
            binding.searchJournalResultLayout.isVisible = false
            binding.searchJournalEmptyLayout.isVisible = false
        } else {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        return true
    }
}
