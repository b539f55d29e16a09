package com.cyritec.haema.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A MediaStore bucket (album) of images.
 */
@Parcelize
data class ImageAlbum(val id: Long, val name: String) : Parcelable

/**
 * An album with its cover image and its number of images.
 */
@Parcelize
data class ImageAlbumMetadata(val imageAlbum: ImageAlbum, val thumbnail: Uri, val size: Int) : Parcelable

/**
 *  모든 이미지를 보여주는 앨범
 */
val IMAGE_ALBUM_ALL = ImageAlbum(0L, "전체보기")
