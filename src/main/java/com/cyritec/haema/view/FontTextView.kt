package com.cyritec.haema.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cyritec.haema.app.HaemaApp

/**
 * A TextView in the typeface the user chose in the font settings.
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        (context.applicationContext as? HaemaApp)?.applicationTypeface?.let { typeface = it }
    }
}
