/*
 * Keeps the current UI mode for the dark mode screen. On creation it starts a read that publishes
 * into uiMode, and updateUIMode starts a write.
 */
package com.cyritec.haema.ui.darkmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class DarkModeViewModel(
    private val setUIModeUseCase: SetUIModeUseCase,
    private val getUIModeUseCase: GetUIModeUseCase
) : ViewModel() {

    /**
     * Kept private so that outside code sees only the read-only uiMode below.
     */
    private val _uiMode = MutableLiveData<Result<String>>()
    val uiMode: LiveData<Result<String>> = _uiMode

    init {
        viewModelScope.launch {
            // The mutable LiveData is handed to the use case so that it can publish results into
            // it.
            getUIModeUseCase.invoke(Unit, _uiMode)
        }
    }

    fun updateUIMode(uiMode: String) {
        viewModelScope.launch {
            // This does not write _uiMode itself.
            setUIModeUseCase.invoke(uiMode)
        }
    }
}
