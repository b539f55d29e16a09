/*
 * Shows the journal list in a RecyclerView and keeps a year label in step with the top fully
 * visible row. Lists come from the shared MainViewModel.journals flow into JournalsAdapter, and a
 * tapped row opens JournalDetailsActivity with that row's id. The search button and day picks both
 * pass through the parent fragment manager as fragment results. onViewCreated must run initView
 * before setupObservers, because collecting journals uses journalsAdapter, which initView assigns.
 */
package com.cyritec.haema.ui.journal.list

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentJournalBinding
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.main.MainViewModel
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import kotlin.math.min

class JournalsFragment : Fragment(R.layout.fragment_journal) {

    private val binding by viewBinding(FragmentJournalBinding::bind)

    private val appViewModel: HaemaAppViewModel by inject()
    private val viewModel: MainViewModel by sharedViewModel()

    /**
     * Assigned in initView; reading it first throws UninitializedPropertyAccessException.
     */
    private lateinit var journalsAdapter: JournalsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupObservers()
        setupFragmentResultListener()
    }

    private fun initView() {
        // The button does not navigate itself; it posts Navigation.SEARCH under the "navigation"
        // result key for a listener on the parent fragment manager to act on.
        binding.journalSearchButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation" to Navigation.SEARCH)
            )
        }

        // The adapter gets the view lifecycle owner together with the app's text size and
        // typeface, so rows can follow them; the click lambda receives the row's id.
        journalsAdapter = JournalsAdapter(
            viewLifecycleOwner,
            appViewModel.textSize,
            appViewModel.typeface,
            { onJournalItemClick(it) }
        )
        binding.journalRecyclerView.adapter = journalsAdapter
        binding.journalRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.journalRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.journalRecyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()

                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // so the label is left unchanged then.
                if (firstVisibleItemPosition >= 0 && journalsAdapter.currentList.isNotEmpty()) {
                    val journalEntity =
                        journalsAdapter.currentList[firstVisibleItemPosition]
                    val year = journalEntity.date.year
                    // Years are capped at today's year, so an entry dated later than this year
                    // still shows the current year.
                    binding.journalYearTextView.text =
                        min(year, LocalDate.now().year).toString()

                    // The divider appears only after the list leaves the top, where the vertical
                    // scroll offset is 0.
                    binding.journalDivider.isVisible =
                        binding.journalRecyclerView.computeVerticalScrollOffset() != 0
                }
            }
        })
    }

    fun onJournalItemClick(id: Long) {
        val intent = Intent(requireContext(), JournalDetailsActivity::class.java)
        // JournalDetailsActivity receives the id under the "journal_id" extra.
        intent.putExtra("journal_id", id)
        startActivity(intent)
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // The view lifecycle pauses collection while the view is below STARTED and restarts it
            // afterwards.
            viewModel.journals.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    journalsAdapter.submitList(it) {
                        // Once the new list is in, the last row and the row before it redraw their dividers.
                        if (it.size > 1) {
                            // For a five-row list, rows 3 and 4 are redrawn; a one-row list
                            // redraws only row 0.
                            journalsAdapter.notifyItemChanged(it.lastIndex - 1)
                        }
                        if (it.isNotEmpty()) {
                            journalsAdapter.notifyItemChanged(it.lastIndex)
                        }
                    }
                }
        }

        appViewModel.typeface.observe(viewLifecycleOwner) { typeface ->
            binding.journalYearTextView.apply {
                // The typeface is applied in a posted runnable, not straight from the observer.
                post {
                    setTypeface(typeface, Typeface.NORMAL)
                }
            }
        }
    }

    private fun setupFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "on_day_selected",
            viewLifecycleOwner
        ) { _, bundle ->
            val localDate =
                LocalDate.ofEpochDay(bundle.getLong("selected_date_epoch_day"))

            lifecycleScope.launch {
                delay(250)

                // The lookup waits 250 ms first, and then matches only the first entry with
                // exactly the selected date; with no match, indexOfFirst gives -1 and nothing
                // scrolls.
                val journalEntityIndex =
                    journalsAdapter.currentList.indexOfFirst { it.date == localDate }

                if (journalEntityIndex >= 0) {
                    binding.journalRecyclerView.scrollToPosition(journalEntityIndex)
                }
            }
        }
    }
}
