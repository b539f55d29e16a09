/*
 * Maps each Emotion value to its display resources: a raw resource, a drawable image, a name
 * string and a recommended frame number. Each getter is an exhaustive when over the enum with no
 * else branch, so adding an Emotion constant stops compilation until every mapping gets a case.
 */
package com.cyritec.haema.util.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.cyritec.haema.R
import com.cyritec.haema.model.Emotion

/**
 * 기분별 표정 Raw 리소스 ID
 */
val Emotion.rawResId: Int
    @RawRes get() {
        return when (this) {
            Emotion.JOY -> R.raw.joy
            Emotion.HAPPY -> R.raw.happy
            Emotion.PROUD -> R.raw.proud
            Emotion.TIRED -> R.raw.tired
            Emotion.SAD -> R.raw.sad
            Emotion.ANGRY -> R.raw.angry
            Emotion.ANXIOUS -> R.raw.anxious
            Emotion.DEPRESSED -> R.raw.depressed
            Emotion.CALM -> R.raw.calm
            Emotion.SOSO -> R.raw.soso
        }
    }

/**
 * 기분별 표정 Drawable 리소스 ID
 */
val Emotion.drawableResId: Int
    @DrawableRes get() {
        return when (this) {
            Emotion.JOY -> R.drawable.img_emo_joy_42
            Emotion.HAPPY -> R.drawable.img_emo_happy_42
            Emotion.PROUD -> R.drawable.img_emo_proud_42
            Emotion.TIRED -> R.drawable.img_emo_tired_42
            Emotion.SAD -> R.drawable.img_emo_sad_42
            Emotion.ANGRY -> R.drawable.img_emo_angry_42
            Emotion.ANXIOUS -> R.drawable.img_emo_anxious_42
            Emotion.DEPRESSED -> R.drawable.img_emo_depressed_42
            Emotion.CALM -> R.drawable.img_emo_calm_42
            Emotion.SOSO -> R.drawable.img_emo_soso_42
        }
    }

/**
 * 기분별 추천 프레임 값.
 *
 * - [Emotion.JOY], [Emotion.PROUD], [Emotion.ANGRY], [Emotion.CALM] -> 0
 * - [Emotion.HAPPY] -> 24
 * - [Emotion.TIRED], [Emotion.DEPRESSED] -> 20
 * - [Emotion.SAD], [Emotion.SOSO] -> 28
 * - [Emotion.ANXIOUS] -> 11
 */
val Emotion.recommendedFrame: Int
    get() {
        return when (this) {
            // Several emotions share one frame value, so the result cannot identify the emotion;
            // for example, SAD and SOSO both return 28.
            Emotion.JOY, Emotion.PROUD, Emotion.ANGRY, Emotion.CALM -> 0
            Emotion.HAPPY -> 24
            Emotion.TIRED, Emotion.DEPRESSED -> 20
            Emotion.SAD, Emotion.SOSO -> 28
            Emotion.ANXIOUS -> 11
        }
    }

/**
 * 기분별 기분 이름 문자열 리소스 ID
 */
val Emotion.stateNameResId: Int
    @StringRes get() {
        return when (this) {
            Emotion.JOY -> R.string.joy
            Emotion.HAPPY -> R.string.happy
            Emotion.PROUD -> R.string.proud
            Emotion.TIRED -> R.string.tired
            Emotion.SAD -> R.string.sad
            Emotion.ANGRY -> R.string.angry
            Emotion.ANXIOUS -> R.string.anxious
            // DEPRESSED maps to R.string.melancholy rather than a string named after the constant,
            // so searching by constant name will not find it.
            Emotion.DEPRESSED -> R.string.melancholy
            Emotion.CALM -> R.string.calm
            Emotion.SOSO -> R.string.soso
        }
    }
