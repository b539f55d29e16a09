/*
 * Pairs a MediaStore image row id with the album it came from.
 */
package com.cyritec.haema.ui.common.imagepicker.model

data class MediaStoreImage(
    val id: Long,
    val album: MediaStoreAlbum,
)
