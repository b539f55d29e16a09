/*
 * Pairs an image URI with its saved scale and translation, and flattens both into a Parcel, so
 * writing and reading must keep the same order.
 */
package com.cyritec.haema.model.journal

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Image(
    val uri: Uri,
    val savedState: ImageSavedState
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        // The saved state is written inline rather than as a nested Parcelable, so
        // createFromParcel reads it directly after the URI.
        savedState.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                uri = parcel.readParcelable(Image::class.java.classLoader)!!,
                savedState = ImageSavedState.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
