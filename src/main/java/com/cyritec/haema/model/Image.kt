package com.cyritec.haema.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  사진
 */
@Parcelize
data class Image(
    // 이미지의 Uri
    val uri: Uri,

    // 이미지 Matrix 상태
    val savedState: ImageSavedState

) : Parcelable
