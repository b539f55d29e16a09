/*
 * Records one movie entry with a required title, integer rating, date and credit lists, while the
 * image source, release year, place, company and review may be null.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

data class MovieRemoteSnapshot(
    val imageUrl: String?,
    val imageFileName: String?,
    val title: String,
    val rating: Int,
    val releaseYear: String?,
    val directors: List<String>,
    val actors: List<String>,
    val date: String,
    val place: String?,
    val withWhom: String?,
    val review: String?
)
