/*
 * Holds the state for choosing a journal date. Loaded journal dates feed a mediator that builds
 * the last 1096 days and disables days that already have a journal. Each new list then resets the
 * selection to its first entry. setDates and setDate replace the list or the selection, and
 * preMonth and nextMonth shift the selection by a month.
 */
package com.cyritec.haema.ui.journal.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class JournalDateViewModel constructor(
    private val getJournalsDatesUseCase: GetJournalsDatesUseCase
) : ViewModel() {

    /** 载入被写入前端的用户有日志的日期 */
    private val _unavailableDates = MediatorLiveData<Result<List<LocalDate>>>()

    val unavailableDates: LiveData<Result<List<LocalDate>>>
        get() = _unavailableDates

    /** 日期列表，最新向最旧排列 */
    private val _dates = MediatorLiveData<List<JournalDate>>()

    val dates: LiveData<List<JournalDate>>
        get() = _dates

    /** 选中的日期 */
    private val _date = MediatorLiveData<LocalDate>()

    val date: LiveData<LocalDate>
        get() = _date

    /** 前端显示的月份 */
    private val _month = MutableLiveData<Int>()

    val month: LiveData<Int>
        get() = _month

    /** 前端显示的年份 */
    private val _year = MutableLiveData<Int>()

    val year: LiveData<Int>
        get() = _year

    init {
        viewModelScope.launch {
            getJournalsDatesUseCase(_unavailableDates)
        }

        // 设置dates属性数据源
        _dates.addSource(_unavailableDates) {
            // Loading and error results are skipped, so the list stays unset until a success
            // arrives.
            val unavailableDates = it.successOrNull() ?: return@addSource
            val now = LocalDate.now()

            // 从今天起往前共1096天，已有日志的日期不可选
            val dates = (0L..1095L).map { daysBefore ->
                val date = now.minusDays(daysBefore)
                JournalDate(date, date !in unavailableDates)
            }
            _dates.postValue(dates)
        }

        // 设置date属性数据源
        _date.addSource(_dates) {
            // 默认选中最新的日期
            _date.postValue(it.first().date)
        }
    }

    fun setDates(dates: List<JournalDate>) {
        _dates.postValue(dates)
    }

    fun setDate(date: LocalDate) {
        _date.postValue(date)
    }

    /**
     * 将选中日期移到前一个月
     */
    fun preMonth() {
        // If nothing is selected yet, null is posted. Otherwise minusMonths clamps the day, so
        // March 31 becomes the last day of February.
        _date.postValue(_date.value?.minusMonths(1))
    }

    /**
     * 将选中日期移到后一个月
     */
    fun nextMonth() {
        // plusMonths clamps the day the same way, so January 31 becomes the last day of February.
        // The result is not checked against the list, so it may be after today.
        _date.postValue(_date.value?.plusMonths(1))
    }
}
