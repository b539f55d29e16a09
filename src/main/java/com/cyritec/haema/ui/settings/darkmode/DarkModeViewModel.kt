/*
 * Loads the stored UI mode once, when the view model is created, and saves new choices. The init
 * block has the get use case publish into uiMode. updateUIMode calls the set use case but does not
 * write to uiMode.
 */
package com.cyritec.haema.ui.settings.darkmode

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

    private val _uiMode = MutableLiveData<Result<String?>>()
    val uiMode: LiveData<Result<String?>> = _uiMode

    /**
     * Because the load runs in init, it happens once per view model instance and not each time the
     * view is recreated.
     */
    init {
        viewModelScope.launch {
            getUIModeUseCase(
                parameters = Unit,
                data = _uiMode
            )
        }
    }

    fun updateUIMode(uiMode: String) {
        viewModelScope.launch {
            setUIModeUseCase(uiMode)
        }
    }
}
