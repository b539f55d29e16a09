/*
 * Stores an image's scale and translation as four floats and round-trips them through a Parcel
 * with no header or length, so reader and writer must use the same field order.
 */
package com.cyritec.haema.model.journal

import android.os.Parcel
import android.os.Parcelable

data class ImageSavedState(
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float
) : Parcelable {

    /**
     * The order scaleX, scaleY, translationX, translationY must match createFromParcel, since
     * Image also calls this method to embed these floats inside its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeFloat(translationX)
        parcel.writeFloat(translationY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageSavedState> {
        override fun createFromParcel(parcel: Parcel): ImageSavedState {
            return ImageSavedState(
                scaleX = parcel.readFloat(),
                scaleY = parcel.readFloat(),
                translationX = parcel.readFloat(),
                translationY = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ImageSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
