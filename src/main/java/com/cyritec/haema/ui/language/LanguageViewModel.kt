/*
 * Holds the stored language and the outcome of changing it for the language screen. Each use case
 * is called with its input and the MutableLiveData it posts a Result into, and the screen observes
 * only the read-only views.
 */
package com.cyritec.haema.ui.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetLanguageUseCase
import com.cyritec.haema.domain.usecase.setting.SetLanguageUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val getLanguageUseCase: GetLanguageUseCase,
    private val setLanguageUseCase: SetLanguageUseCase
) : ViewModel() {

    private val _language = MutableLiveData<Result<String?>>()
    val language: LiveData<Result<String?>> get() = _language

    /**
     * Loading starts at construction and touches only _language, which is declared above, because
     * property initializers and init blocks run top to bottom.
     */
    init {
        viewModelScope.launch {
            getLanguageUseCase(Unit, _language)
        }
    }
    private val _changeLanguageResult = MutableLiveData<Result<Unit>>()
    val changeLanguageResult: LiveData<Result<Unit>> get() = _changeLanguageResult

    fun changeLanguage(language: String?) {
        viewModelScope.launch {
            setLanguageUseCase(language, _changeLanguageResult)
        }
    }
}
