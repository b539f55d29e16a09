/*
 * Shows JournalDate items in a RecyclerView and diffs each submitted list with one shared DiffUtil
 * callback. Every holder gets the adapter's click callback and is bound with its item and whether
 * its position equals mSelectedPosition. Setting mSelectedPosition notifies the old and new
 * positions, so only those two rows rebind.
 */
package com.cyritec.haema.ui.journal.date

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemDateBinding
import com.cyritec.haema.util.extension.layoutInflater
import org.threeten.bp.LocalDate

class JournalDatePickerRecyclerViewAdapter(
    private val onClickAction: (LocalDate) -> Unit
) : ListAdapter<JournalDate, JournalDatePickerViewHolder>(callback) {

    // Redraws both the previously and the newly selected item.
    var mSelectedPosition = RecyclerView.NO_POSITION
        set(value) {
            val previous = field
            field = value
            notifyItemChanged(previous)
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalDatePickerViewHolder {
        val binding = ItemDateBinding.inflate(parent.layoutInflater, parent, false)
        return JournalDatePickerViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: JournalDatePickerViewHolder, position: Int) {
        val journalDate = getItem(position)
        // Selection is tracked by index, not by date, so a new list that shifts items keeps the
        // highlight on the same index until mSelectedPosition is set again.
        holder.bind(journalDate, mSelectedPosition == position)
    }

    companion object {
        private val callback =  object : DiffUtil.ItemCallback<JournalDate>() {

            // JournalDate is a data class, so this compares both date and enabled; the same date
            // with a changed enabled flag counts as a different item.
            override fun areItemsTheSame(oldItem: JournalDate,
                                         newItem: JournalDate): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: JournalDate,
                                            newItem: JournalDate): Boolean = oldItem.date == newItem.date &&
                    oldItem.enabled == newItem.enabled
        }
    }
}
