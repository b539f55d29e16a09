/*
 * Pages through months as adapter positions: position n is January 1950 plus n months, across 1680
 * positions, which is 140 years up to December 2089. Each month holder receives the journal list
 * stored in journals under that month's first-day date. Assigning journals compares the old and
 * new maps and notifies either every position or only the months whose entries changed.
 */
package com.cyritec.haema.ui.calendar

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemMonthBinding
import com.cyritec.haema.model.Journal
import com.cyritec.haema.util.extensions.layoutInflater
import org.threeten.bp.LocalDate

class CalendarMonthAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val typefaceLiveData: LiveData<Typeface>,
    private val onClickAction: (date: LocalDate, hasJournal: Boolean) -> Unit
) :
    RecyclerView.Adapter<CalendarMonthViewHolder>() {

    companion object {
        const val MAX_VALUE = 1680
        const val MIN_YEAR = 1950
    }

    /**
     * The setter runs the diff after the new map is stored, so rebinds triggered by the
     * notifications read the new data.
     */
    var journals: Map<LocalDate, List<Journal>> = emptyMap()
        set(value) {
            val old = field
            field = value
            calculateDiffAndNotifyChanged(
                old,
                value
            )
        }

    private val base = LocalDate.of(
        MIN_YEAR,
        1,
        1
    )

    /**
     * Always returns the first of a month, e.g. position 890 gives 2024-03-01.
     */
    fun getMonth(position: Int): LocalDate {
        return base.plusMonths(position.toLong())
    }

    private fun calculateDiffAndNotifyChanged(
        old: Map<LocalDate, List<Journal>>,
        new: Map<LocalDate, List<Journal>>
    ) {
        // && binds tighter than ||, so a full refresh happens when the map goes from empty to
        // non-empty, or whenever the new map is empty.
        if (old.isEmpty() && new.isNotEmpty() || new.isEmpty()) {
            notifyDataSetChanged()
        } else {
            (old.keys + new.keys).map {
                if (old[it] != new[it]) {
                    getPosition(it)
                } else {
                    null
                }
            }.filterNotNull().forEach {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Uses only year and month, e.g. 2024-03-15 gives (2024-1950)*12 + (3-1) = 890.
     */
    fun getPosition(date: LocalDate): Int {
        return (date.year - base.year) * 12 + (date.monthValue - base.monthValue)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarMonthViewHolder =
        CalendarMonthViewHolder(
            ItemMonthBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            ),
            lifecycleOwner,
            typefaceLiveData,
            onClickAction
        )

    override fun onBindViewHolder(
        holder: CalendarMonthViewHolder,
        position: Int
    ) {
        // The lookup uses the first-of-month date, so only map keys that fall on the 1st are
        // found.
        val monthInPosition = getMonth(position)
        holder.bind(
            getMonth(position),
            journals[monthInPosition] ?: emptyList()
        )
    }

    override fun getItemCount(): Int {
        return MAX_VALUE
    }
}
