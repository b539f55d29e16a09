/*
 * Shows journal entries in a scrolling list fed by the shared MainViewModel, styled with the text
 * size and typeface from the injected AppViewModel. Tapping an entry opens the detail screen for
 * its id. The search button and day selection talk to the parent through fragment results keyed by
 * fixed strings. Scrolling keeps a year label and a top divider in step with the list.
 */
package com.cyritec.haema.ui.journal.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.AppViewModel
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentJournalBinding
import com.cyritec.haema.model.Journal
import com.cyritec.haema.ui.journal.detail.JournalDetailActivity
import com.cyritec.haema.ui.main.MainViewModel
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.util.extensions.launchOnLifecycleScope
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import timber.log.Timber

class JournalFragment : Fragment(R.layout.fragment_journal) {
    internal val binding by viewBinding {
        FragmentJournalBinding.bind(it)
    }

    private val applicationViewModel: AppViewModel by inject()

    private val viewModel: MainViewModel by sharedViewModel()

    /**
     * Assigned in initView and then read by the scroll listener, the journals observer and the
     * day-selected listener; reading it before initView runs throws.
     */
    private lateinit var adapter: JournalRecyclerViewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupObserver and setupFragmentResultListener, because both use the
        // adapter it creates.
        initView()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun initView() {
        with(binding) {
            journalSearchButton.setOnClickListener {
                // The parent's listener has to use the same "navigation" request key and bundle
                // key to receive Navigation.SEARCH.
                parentFragmentManager.setFragmentResult(
                    "navigation",
                    bundleOf("navigation" to Navigation.SEARCH)
                )
            }

            adapter = JournalRecyclerViewAdapter(
                owner = viewLifecycleOwner,
                textSize = applicationViewModel.textSize,
                typeface = applicationViewModel.typeface,
                onItemClick = this@JournalFragment::onJournalItemClick
            )

            journalRecyclerView.adapter = adapter
            journalRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // On each scroll the label takes the year of the first fully visible entry. The
            // position is -1 when no row is fully visible, and takeIf skips the update in that
            // case.
            journalRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (journalRecyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                        .takeIf { it >= 0 }
                        ?.let {
                            Timber.d { "year = ${adapter.currentList[it].date.year}" }
                            journalYearTextView.text = adapter.currentList[it].date.year.toString()
                        }
                    // A vertical offset of 0 means the list is at its very top, so the divider is
                    // hidden there and shown once any scrolling has happened.
                    journalDivider.isVisible =
                        binding.journalRecyclerView.computeVerticalScrollOffset() != 0
                }
            })
        }
    }

    private fun onJournalItemClick(id: Long) {
        JournalDetailActivity.start(requireContext(), id)
    }

    private fun setupObserver() {
        with(binding) {
            applicationViewModel.typeface.observe(viewLifecycleOwner) {
                // post defers the change to the label's message queue.
                journalYearTextView.post {
                    journalYearTextView.setTypeface(it, Typeface.NORMAL)
                }
            }

            viewModel.journals.observe(viewLifecycleOwner) {
                // A failed result or an empty list falls through to run, which shows one
                // Journal.EMPTY placeholder row instead of an empty list.
                it.successOrNull()?.takeIf { list -> list.isNotEmpty() }
                    ?.let { list ->
                        adapter.submitList(list)
                        // Entries are taken in order, so the indexes come from the new list: the
                        // last row and the row before it redraw their dividers.
                        if (list.size > 1) adapter.notifyItemChanged(list.lastIndex - 1)
                        adapter.notifyItemChanged(list.lastIndex)
                    } ?: run {
                    adapter.submitList(listOf(Journal.EMPTY))
                }

                // For example, a successful list of three entries shows the button, while an empty
                // list or a failure hides it.
                journalSearchButton.isVisible = it.successOrNull()?.isNotEmpty() ?: false
            }
        }
    }

    private fun setupFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "on_day_selected",
            viewLifecycleOwner
        ) { _, result ->
            val selectedDate = LocalDate.ofEpochDay(result.getLong("selected_date_epoch_day"))
            launchOnLifecycleScope {
                // Waits 250 ms on the lifecycle scope before looking up the date in the adapter's
                // current list.
                delay(250)
                val idx = adapter.currentList.indexOfFirst { it.date == selectedDate }
                // When no entry has that exact date, indexOfFirst gives -1 and the scroll position
                // is left unchanged.
                if (idx < 0) return@launchOnLifecycleScope

                binding.journalRecyclerView.scrollToPosition(idx)
            }
        }
    }

}
