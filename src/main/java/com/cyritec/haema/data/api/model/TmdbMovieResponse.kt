/*
 * A paged TMDB movie list; Gson maps the snake_case total_results and total_pages keys to
 * camelCase, and results reuse TheMovieDBItem.
 */
package com.cyritec.haema.data.api.model

import com.cyritec.haema.data.network.themoviedb.TheMovieDBItem
import com.google.gson.annotations.SerializedName

data class TmdbMovieResponse(
    val page: Int,
    val results: List<TheMovieDBItem>,
    @SerializedName("total_results")
    val totalResults: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
