/*
 * Holds the app-wide display settings (typeface, text size and UI mode) and exposes each one as
 * LiveData. When the ViewModel is created, it launches one coroutine per setting and hands each
 * get use case a private Result holder. The public LiveData map those holders and substitute fixed
 * defaults for any result that is not a success. The typeface mapping turns the stored font file
 * name into a loaded Typeface. If that load fails, the stored name is cleared and the bundled font
 * is used instead.
 */
package com.cyritec.haema.app

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.R
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.model.settings.Font
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr
import kotlinx.coroutines.launch
import java.io.File

class HaemaAppViewModel(
    application: Application,
    private val setFontFileNameUseCase: SetFontFileNameUseCase,
    private val getFontFileNameUseCase: GetFontFileNameUseCase,
    private val getTextSizeUseCase: GetTextSizeUseCase,
    private val getUIModeUseCase: GetUIModeUseCase,
    private val setUIModeUseCase: SetUIModeUseCase,
) : AndroidViewModel(application) {
    private val fontFileName = MutableLiveData<Result<String?>>()
    /**
     * Only a Success result triggers a font load; any other result maps to a null typeface.
     */
    val typeface: LiveData<Typeface?> = fontFileName.map {
        when (it) {
            is Result.Success -> getOrCreateTypeface(it.data)
            else -> null
        }
    }
    private val _textSize = MutableLiveData<Result<Float>>()
    /**
     * 15f is the fallback passed to successOr for the text size.
     */
    val textSize: LiveData<Float> = _textSize.map { it.successOr(15f) }
    private val _uiMode = MutableLiveData<Result<String?>>()
    val uiMode: LiveData<String?> = _uiMode.map { it.successOr("default") }

    init {
        // Each setting loads in its own coroutine, so the three holders can be filled in any
        // order.
        viewModelScope.launch {
            getFontFileNameUseCase(Unit, fontFileName)
        }
        viewModelScope.launch {
            getUIModeUseCase(Unit, _uiMode)
        }
        viewModelScope.launch {
            getTextSizeUseCase(Unit, _textSize)
        }
    }

    private fun getOrCreateTypeface(fontFileName: String?): Typeface? {
        // A null or unrecognised file name falls through to DEAR_PISTACHIO, which loads the
        // bundled font resource.
        val font = Font.values().find { it.fileName == fontFileName }
            ?: Font.DEAR_PISTACHIO

        try {
            return when (font) {
                Font.SYSTEM_FONT -> Typeface.DEFAULT
                Font.DEFAULT_FONT, Font.KYOBO_HANDWRITING, Font.DOVEMAYO -> {
                    // These three fonts are read from a "fonts" folder under the app's external
                    // files directory, using the stored file name.
                    val fontsDir = File(
                        (getApplication<HaemaApp>().getExternalFilesDir(null)),
                        "fonts"
                    )
                    val fontFile = File(fontsDir, fontFileName!!)
                    val typeface = Typeface.createFromFile(fontFile)
                    // An unreadable font file yields the default typeface: drop it and reset the setting
                    if (typeface == Typeface.DEFAULT) {
                        fontFile.delete()
                        viewModelScope.launch {
                            setFontFileNameUseCase(null)
                        }
                        ResourcesCompat.getFont(
                            getApplication<HaemaApp>().applicationContext,
                            R.font.dear_pistachio
                        )
                    } else {
                        typeface
                    }
                }
                Font.DEAR_PISTACHIO -> ResourcesCompat.getFont(
                    getApplication<HaemaApp>().applicationContext,
                    R.font.dear_pistachio
                )
            }
        } catch (_: Exception) {
            viewModelScope.launch {
                setFontFileNameUseCase(null)
            }
            return ResourcesCompat.getFont(
                getApplication<HaemaApp>().applicationContext,
                R.font.dear_pistachio
            )
        }
    }

    fun updateUIMode(uiMode: String) {
        // This is fire-and-forget: the write runs in viewModelScope and stops if the ViewModel is
        // cleared.
        viewModelScope.launch {
            setUIModeUseCase(uiMode)
        }
    }

}
