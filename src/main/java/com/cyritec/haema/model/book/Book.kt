/*
 * Holds one book record and makes it Parcelable by hand: writeToParcel writes fields in a fixed
 * order, and Creator reads them back in that same order.
 */
package com.cyritec.haema.model.book

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

data class Book(
    val id: Long,
    val title: String,
    val author: String,
    val publisher: String,
    val imageUrl: String,
    val rating: Int,
    val review: String,
    val date: LocalDate,
    val createdAt: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(publisher)
        parcel.writeString(imageUrl)
        parcel.writeInt(rating)
        parcel.writeString(review)
        // LocalDate goes through Java serialization here, so createFromParcel must cast
        // readSerializable back to LocalDate.
        parcel.writeSerializable(date)
        parcel.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Book> {

        /**
         * Reads must follow writeToParcel's order exactly; swapping two calls would put values in
         * the wrong fields or misread types, and each !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Book> = Creator()
    }
}
