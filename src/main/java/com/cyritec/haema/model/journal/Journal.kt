/*
 * Models one journal entry and flattens it into a Parcel: the emotion as its enum name, the images
 * as a count followed by each image's fields, and the date as a Serializable. Creator reads the
 * fields back in the order they were written.
 */
package com.cyritec.haema.model.journal

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class Journal(
    val id: Long,
    val emotion: Emotion,
    val images: List<Image>,
    val imageRatio: String,
    val content: String,
    val date: LocalDate,
    val createdAt: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(emotion.name)
        // The count tells the reader how many images follow. With zero images, only the count is
        // written.
        parcel.writeInt(images.size)
        images.forEach { image -> image.writeToParcel(parcel, flags) }
        parcel.writeString(imageRatio)
        parcel.writeString(content)
        parcel.writeSerializable(date)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = Journal(
            id = -1,
            emotion = Emotion.fromRawValue(1),
            images = listOf(),
            imageRatio = "",
            content = "",
            date = LocalDate.MAX,
            createdAt = 0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Journal> = Creator()
    }

    class Creator : Parcelable.Creator<Journal> {
        override fun createFromParcel(parcel: Parcel): Journal {
            // valueOf throws IllegalArgumentException for an unknown emotion name, and
            // MutableList(n) calls Image.createFromParcel n times in order.
            return Journal(
                id = parcel.readLong(),
                emotion = Emotion.valueOf(parcel.readString()!!),
                images = MutableList(parcel.readInt()) { Image.createFromParcel(parcel) },
                imageRatio = parcel.readString()!!,
                content = parcel.readString()!!,
                date = parcel.readSerializable() as LocalDate,
                createdAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Journal?> {
            return arrayOfNulls(size)
        }
    }
}
