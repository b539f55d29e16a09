/*
 * Exposes the stored app language and lets the settings screen change it. Each of the two use
 * cases is handed a private MutableLiveData and writes its result there, rather than returning a
 * value; the screen observes the matching read-only LiveData.
 */
package com.cyritec.haema.ui.settings.language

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

    /**
     * Language
     */
    private val _language = MutableLiveData<Result<String?>>()
    val language: LiveData<Result<String?>>
        get() = _language

    /**
     * This block runs after _language has been initialised and only touches that field. If it were
     * moved above that declaration, it would pass a null field to the use case.
     */
    init {
        viewModelScope.launch {
            getLanguageUseCase(Unit, _language)
        }
    }

    /**
     * Change Language Result
     */
    private val _changeLanguageResult = MutableLiveData<Result<Unit>>()
    val changeLanguageResult: LiveData<Result<Unit>>
        get() = _changeLanguageResult

    /**
     * Operation
     */
    fun changeLanguage(language: String?) {
        // The coroutine runs in viewModelScope, so any change still pending is cancelled when the
        // ViewModel is cleared. A null language is passed through unchanged.
        viewModelScope.launch {
            setLanguageUseCase(language, _changeLanguageResult)
        }
    }

}
