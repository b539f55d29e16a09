/*
 * Pages months from January 1950 onward, mapping a pager position to the first day of a month and
 * back. It keeps journals keyed by month start. When they are replaced, it rebinds only the month
 * pages whose lists changed and hands each bound page its month and that month's journals.
 */
package com.cyritec.haema.ui.journal.calendar

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemMonthBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.layoutInflater
import org.threeten.bp.LocalDate

class CalendarMonthAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val typefaceLiveData: LiveData<Typeface?>,
  private val onClickAction: (date: LocalDate, isChaptered: Boolean) -> Unit
) : RecyclerView.Adapter<CalendarMonthViewHolder>() {
  companion object {
    const val MIN_YEAR = 1950
    /**
     * 1680 months are 140 years, so the last page is December 2089.
     */
    const val MAX_VALUE = 1680
  }

  private val base = LocalDate.of(MIN_YEAR, 1, 1)

  var journals = mapOf<LocalDate, List<Journal>>()
    set(value) {
      val oldValue = field
      field = value
      calculateDiffAndNotifyChanged(oldValue, value)
    }

  fun getMonth(position: Int): LocalDate = base.plusMonths(position.toLong())

  private fun calculateDiffAndNotifyChanged(
    old: Map<LocalDate, List<Journal>>,
    map: Map<LocalDate, List<Journal>>
  ) {
    // Because && binds before ||, everything refreshes on the first non-empty load or whenever the
    // new map is empty, including a change from empty to empty.
    if (old.isEmpty() && map.isNotEmpty() || map.isEmpty()) {
      notifyDataSetChanged()
      return
    }
    // Otherwise only months whose list differs between the old and the new map are rebound.
    (old.keys + map.keys)
      .mapNotNull { if (old[it] != map[it]) getPosition(it) else null }
      .forEach { notifyItemChanged(it) }
  }

  /**
   * Only year and month count, so any day maps to its month. For March 2024, (2024 − 1950) × 12 +
   * (3 − 1) = 890, and getMonth(890) returns 2024-03-01.
   */
  fun getPosition(date: LocalDate) =
    (date.year - base.year) * 12 + (date.monthValue - base.monthValue)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder {
    val itemBinding = ItemMonthBinding.inflate(parent.layoutInflater, parent, false)
    return CalendarMonthViewHolder(
      itemBinding,
      lifecycleOwner,
      typefaceLiveData,
      onClickAction
    )
  }

  override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
    holder.bind(getMonth(position), journals[getMonth(position)] ?: listOf())
  }

  override fun getItemCount() = MAX_VALUE
}
