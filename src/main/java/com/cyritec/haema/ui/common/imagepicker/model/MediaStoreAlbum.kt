/*
 * Holds an album's numeric id and name, filled from MediaStore bucket columns.
 */
package com.cyritec.haema.ui.common.imagepicker.model

data class MediaStoreAlbum(
    val id: Long,
    val name: String,
)
