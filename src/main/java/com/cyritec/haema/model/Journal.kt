/*
 * Defines a parcelable journal entry holding an emotion, images with their ratio, text content, a
 * date and a creation time, plus a shared empty instance in its companion.
 */
package com.cyritec.haema.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 *  기록 데이터
 */
@Parcelize
data class Journal(
    val id: Long,
    val emotion: Emotion,
    val images: List<Image>,
    val imageRatio: String,
    val content: String,
    val date: LocalDate,
    val createdAt: Long
) : Parcelable {

    companion object {
        /**
         * EMPTY uses id -1, LocalDate.MAX as its date, zero createdAt, no images and empty
         * strings.
         */
        val EMPTY = Journal(
            id = -1L,
            emotion = Emotion.Companion.valueOf(1),
            images = emptyList(),
            imageRatio = "",
            content = "",
            date = LocalDate.MAX,
            createdAt = 0L
        )
    }
}
