/*
 * A TMDB movie entry whose snake_case keys Gson maps, plus a poster URL derived from posterPath.
 */
package com.cyritec.haema.data.network.themoviedb

import com.google.gson.annotations.SerializedName

data class TheMovieDBItem(
    val id: Int,
    val title: String,
    @SerializedName("release_date")
    val releaseDate: String,
    @SerializedName("poster_path")
    val posterPath: String,
    val popularity: Double
) {
    /**
     * Rebuilt on each read with no backing field; posterPath is appended unchanged after
     * "original".
     */
    val posterUrl: String get() = "https://image.tmdb.org/t/p/original$posterPath"
}
