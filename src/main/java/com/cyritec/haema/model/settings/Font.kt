/*
 * Selectable fonts, each pairing a font file name with an optional preview drawable.
 */
package com.cyritec.haema.model.settings

import androidx.annotation.DrawableRes
import com.cyritec.haema.R

enum class Font(val fileName: String, @DrawableRes val drawableRes: Int?) {
    /**
     * Only entry without a preview drawable; unlike the others, its fileName carries no file
     * extension.
     */
    SYSTEM_FONT(
        "systemFont",
        null
    ),
    DEFAULT_FONT(
        "spoqa_han_sans_neo.otf",
        R.drawable.img_font_spoqa_han_sans_neo
    ),
    DEAR_PISTACHIO(
        "dear_pistachio.ttf",
        R.drawable.img_font_dear_pistachio
    ),
    KYOBO_HANDWRITING(
        "kyobo_handwriting_2019.otf",
        R.drawable.img_font_kyobo_handwriting
    ),
    DOVEMAYO(
        "dovemayo.otf",
        R.drawable.img_font_dovemayo
    );
}
