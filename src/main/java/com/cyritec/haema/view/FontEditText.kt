package com.cyritec.haema.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.cyritec.haema.app.HaemaApp

/**
 * An EditText in the typeface the user chose in the font settings.
 */
class FontEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        (context.applicationContext as? HaemaApp)?.applicationTypeface?.let { typeface = it }
    }
}
