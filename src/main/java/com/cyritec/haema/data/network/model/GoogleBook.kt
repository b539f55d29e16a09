/*
 * Gson shapes for a Google Books search reply; the nullable fields are the ones a volume may omit.
 */
package com.cyritec.haema.data.network.model

/**
 * items is absent when nothing matches.
 */
data class GoogleBookResponse(
    val items: List<GoogleBook>?
)

data class GoogleBook(
    val volumeInfo: VolumeInfo
) {
    data class VolumeInfo(
        val title: String,
        val authors: List<String>?,
        val publisher: String?,
        val imageLinks: ImageLinks?
    )

    data class ImageLinks(
        val thumbnail: String?
    )
}
