/*
 * Holds the app-wide display settings as LiveData: typeface, text size and UI mode. At
 * construction, three coroutines pass private MutableLiveData holders to use cases, which post
 * Result values into them. The public LiveData map those results and fall back to defaults when a
 * result is not a success. A font file name becomes a Typeface loaded from the app's external
 * "fonts" directory or from bundled resources. If loading fails, the stored name is cleared and
 * the bundled dear_pistachio font is used.
 */
package com.cyritec.haema

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.model.Font
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr
import kotlinx.coroutines.launch
import java.io.File

/**
 * App-level ViewModel.
 * Application instance is hold by getApplication().
 *
 */
class AppViewModel(
    application: Application,
    private val setFontFileNameUseCase: SetFontFileNameUseCase,
    private val getFontFileNameUseCase: GetFontFileNameUseCase,
    private val getTextSizeUseCase: GetTextSizeUseCase,
    private val getUIModeUseCase: GetUIModeUseCase,
    private val setUIModeUseCase: SetUIModeUseCase
) : AndroidViewModel(application) {

    private val fontFileName = MutableLiveData<Result<String>>()

    /**
     * Any non-success result gives null. A success goes through getOrCreateTypeface, which may
     * read or delete files.
     */
    val typeface: LiveData<Typeface?> = fontFileName.map { result ->
        if (result is Result.Success) getOrCreateTypeface(result.data) else null
    }

    private val _textSize = MutableLiveData<Result<Float>>()
    val textSize: LiveData<Float> = _textSize.map { it.successOr(15.0f) }

    private val _uiMode = MutableLiveData<Result<String>>()
    val uiMode: LiveData<String> = _uiMode.map { it.successOr("default") }

    init {
        // Separate launches let the three loads run independently, so one slow load does not delay
        // the others.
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

    // region private

    private fun getOrCreateTypeface(fontFileName: String?): Typeface? {
        // A name that matches no Font falls back to DEAR_PISTACHIO, the bundled resource font.
        val font = Font.values().find { it.fileName == fontFileName } ?: Font.DEAR_PISTACHIO
        return try {
            when (font) {
                Font.SYSTEM_FONT -> Typeface.DEFAULT
                Font.DEFAULT_FONT, Font.KYOBO_HANDWRITING, Font.DOVEMAYO -> {
                    val fontsDir = File(getApplication<HaemaApp>().getExternalFilesDir(null), "fonts")
                    val file = File(fontsDir, fontFileName!!)
                    Typeface.createFromFile(file).also {
                        if (it == Typeface.DEFAULT) { // Font file could not be loaded.
                            file.delete() // Remove font file that seems corrupted.
                            // The reset is asynchronous, so the fallback font is returned before
                            // the stored name is cleared.
                            viewModelScope.launch {
                                setFontFileNameUseCase(null) // Reset font file name.
                            }
                            // This return exits getOrCreateTypeface itself, not only the also
                            // block, so the DEFAULT typeface is never returned for these fonts.
                            return ResourcesCompat.getFont(getApplication<HaemaApp>().applicationContext, R.font.dear_pistachio)
                        }
                    }
                }
                Font.DEAR_PISTACHIO -> {
                    ResourcesCompat.getFont(getApplication<HaemaApp>().applicationContext, R.font.dear_pistachio)
                }
            }
        } catch (e: Exception) {
            // Any exception while building the typeface gets the same recovery as a corrupted
            // file, but no file is deleted.
            viewModelScope.launch {
                setFontFileNameUseCase(null) // Reset font file name.
            }
            ResourcesCompat.getFont(getApplication<HaemaApp>().applicationContext, R.font.dear_pistachio)
        }
    }
    // endregion

    fun updateUIMode(uiMode: String) {
        // Only stores the setting. The uiMode LiveData changes only through what getUIModeUseCase
        // posts into _uiMode.
        viewModelScope.launch {
            setUIModeUseCase(uiMode)
        }
    }
}
