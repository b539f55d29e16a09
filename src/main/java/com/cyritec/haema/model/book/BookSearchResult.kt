/*
 * Carries one search hit's cover image link, title, authors and publisher as a Parcelable value.
 * writeToParcel flattens the four strings, and the static CREATOR rebuilds an equal instance by
 * reading them back in the same order.
 */
package com.cyritec.haema.model.book

import android.os.Parcel
import android.os.Parcelable

data class BookSearchResult(
    val imageUrl: String,
    val title: String,
    val authors: String,
    val publisher: String
) : Parcelable {

    /**
     * The write order must match the four reads in createFromParcel: imageUrl, title, authors,
     * publisher.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(authors)
        parcel.writeString(publisher)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookSearchResult> {

        /**
         * A null read from a malformed or mismatched parcel makes readString()!! throw.
         */
        override fun createFromParcel(parcel: Parcel): BookSearchResult {
            return BookSearchResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BookSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookSearchResult> = Creator()
    }
}
