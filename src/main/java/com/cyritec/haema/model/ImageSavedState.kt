package com.cyritec.haema.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  이미지의 매트릭스 정보를 저장
 */
@Parcelize
data class ImageSavedState(val scaleX: Float,
                           val scaleY: Float,
                           val translationX: Float,
                           val translationY: Float) : Parcelable
