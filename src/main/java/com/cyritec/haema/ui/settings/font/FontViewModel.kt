/*
 * Holds the state for the font and text size settings. At creation it starts two coroutines that
 * pass the private LiveData holders to the get use cases. User choices are written back through
 * the set use cases, and the text size is exposed as a plain Float.
 */
package com.cyritec.haema.ui.settings.font

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import com.cyritec.haema.model.settings.Font
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr
import kotlinx.coroutines.launch

class FontViewModel(
    private val setTextSizeUseCase: SetTextSizeUseCase,
    private val getTextSizeUseCase: GetTextSizeUseCase,
    private val setFontFileNameUseCase: SetFontFileNameUseCase,
    private val getFontFileNameUseCase: GetFontFileNameUseCase,
) : ViewModel() {

    private val _fontFileName = MutableLiveData<Result<String?>>()
    val fontFileName: LiveData<Result<String?>> = _fontFileName

    private val _textSize = MutableLiveData<Result<Float>>()
    /**
     * A non-success result becomes 15f through successOr.
     */
    val textSize: LiveData<Float> = _textSize.map { it.successOr(15f) }

    init {
        viewModelScope.launch { getFontFileNameUseCase(Unit, _fontFileName) }
        viewModelScope.launch { getTextSizeUseCase(Unit, _textSize) }
    }

    fun onFontSelected(font: Font) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        // Only the font's fileName is stored.
        viewModelScope.launch {
            setFontFileNameUseCase(font.fileName)
        }
    }

    fun onTextSizeChanged(textSize: Float) {
        viewModelScope.launch {
            setTextSizeUseCase(textSize)
        }
    }
}
