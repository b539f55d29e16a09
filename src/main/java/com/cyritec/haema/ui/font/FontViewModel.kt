/*
 * Holds the state of the font settings screen: on creation it starts two independent coroutines
 * that let the get use cases publish the saved font file name and text size into private LiveData.
 * Selecting a font or changing the size only calls the matching set use case, and the exposed
 * LiveData are never set directly in this class.
 */
package com.cyritec.haema.ui.font

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import com.cyritec.haema.model.Font
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr
import kotlinx.coroutines.launch

//폰트를 선택하는 뷰모델
class FontViewModel(
    private val setTextSizeUseCase: SetTextSizeUseCase,
    private val getTextSizeUseCase: GetTextSizeUseCase,
    private val setFontFileNameUseCase: SetFontFileNameUseCase,
    private val getFontFileNameUseCase: GetFontFileNameUseCase
) : ViewModel() {

    //폰트 파일 이름
    private val _fontFileName = MutableLiveData<Result<String>>()
    val fontFileName: LiveData<Result<String>> = _fontFileName

    //폰트 사이즈
    private val _textSize = MutableLiveData<Result<Float>>()
    /**
     * A non-success Result is shown as 15f, so observers get a plain size instead of an error.
     */
    val textSize: LiveData<Float> = _textSize.map {
        it.successOr(15f)
    }

    init {
        viewModelScope.launch {
            getFontFileNameUseCase(Unit, _fontFileName)
        }
        viewModelScope.launch {
            getTextSizeUseCase(Unit, _textSize)
        }
    }

    //클릭한 폰트를 세팅하는 함수
    fun onFontSelected(font: Font) {
        viewModelScope.launch {
            // Stores the enum's fileName, not its name, as the setting.
            setFontFileNameUseCase(font.fileName)
        }
    }

    // 텍스트 사이즈를 조절하는 함수
    fun onTextSizeChanged(textSize: Float) {
        viewModelScope.launch {
            setTextSizeUseCase(textSize)
        }
    }
}
