/*
 * Starts loading the dates on which the user already has journals as soon as the ViewModel is
 * created. It exposes the result read-only, wrapped in a Result.
 */
package com.cyritec.haema.ui.journal.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * 日志日期选择的数据加载
 */
class JournalDatePickerViewModel constructor(
    private val getJournalsDatesUseCase: GetJournalsDatesUseCase
) : ViewModel() {

    /** 载入被写入前端的用户有日志的日期 */
    private val _unavailableDates = MutableLiveData<Result<List<LocalDate>>>()

    val unavailableDates: LiveData<Result<List<LocalDate>>> = _unavailableDates

    init {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. The use
        // case is handed the MutableLiveData to publish into.
        viewModelScope.launch {
            getJournalsDatesUseCase(_unavailableDates)
        }
    }

}
