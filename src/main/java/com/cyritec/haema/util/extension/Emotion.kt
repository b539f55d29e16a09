/*
 * Maps each Emotion to its display resources: a raw resource, a drawable, a state-name string and
 * a fixed frame number. Each when is an expression that covers all ten constants with no else
 * branch. Adding a constant therefore fails compilation until every mapping gets a case.
 */
package com.cyritec.haema.util.extension

import com.cyritec.haema.R
import com.cyritec.haema.model.journal.Emotion

val Emotion.rawResId: Int
    get() =
        when (this) {
            Emotion.JOY -> R.raw.joy
            Emotion.HAPPY -> R.raw.happy
            Emotion.PROUD -> R.raw.proud
            Emotion.TIRED -> R.raw.tired
            Emotion.SAD -> R.raw.sad
            Emotion.ANGRY -> R.raw.angry
            Emotion.ANXIOUS -> R.raw.anxious
            // MELANCHOLY is served by resources named depressed, so renaming either side must keep
            // this pairing, here and in the drawable mapping.
            Emotion.MELANCHOLY -> R.raw.depressed
            Emotion.CALM -> R.raw.calm
            Emotion.SOSO -> R.raw.soso
        }

val Emotion.drawableResId: Int
    get() =
        when (this) {
            Emotion.JOY -> R.drawable.img_emo_joy_42
            Emotion.HAPPY -> R.drawable.img_emo_happy_42
            Emotion.PROUD -> R.drawable.img_emo_proud_42
            Emotion.TIRED -> R.drawable.img_emo_tired_42
            Emotion.SAD -> R.drawable.img_emo_sad_42
            Emotion.ANGRY -> R.drawable.img_emo_angry_42
            Emotion.ANXIOUS -> R.drawable.img_emo_anxious_42
            Emotion.MELANCHOLY -> R.drawable.img_emo_depressed_42
            Emotion.CALM -> R.drawable.img_emo_calm_42
            Emotion.SOSO -> R.drawable.img_emo_soso_42
        }

/**
 * These are fixed numbers per emotion. Several emotions share 0, 20 or 28, so a value alone does
 * not identify the emotion.
 */
val Emotion.recommendedFrame: Int
    get() =
        when (this) {
            Emotion.JOY -> 0
            Emotion.HAPPY -> 24
            Emotion.PROUD -> 0
            Emotion.TIRED -> 20
            Emotion.SAD -> 28
            Emotion.ANGRY -> 0
            Emotion.ANXIOUS -> 11
            Emotion.MELANCHOLY -> 20
            Emotion.CALM -> 0
            Emotion.SOSO -> 28
        }

val Emotion.stateNameResId: Int
    get() =
        when (this) {
            Emotion.JOY -> R.string.joy
            Emotion.HAPPY -> R.string.happy
            Emotion.PROUD -> R.string.proud
            Emotion.TIRED -> R.string.tired
            Emotion.SAD -> R.string.sad
            Emotion.ANGRY -> R.string.angry
            Emotion.ANXIOUS -> R.string.anxious
            Emotion.MELANCHOLY -> R.string.melancholy
            Emotion.CALM -> R.string.calm
            Emotion.SOSO -> R.string.soso
        }
