/*
 * A paged wrapper that holds NaverMovieItem entries along with the total, start and display
 * counts.
 */
package com.cyritec.haema.data.api.model

data class NaverMovieResponse(
    val total: Int,
    val start: Int,
    val display: Int,
    val items: List<NaverMovieItem>,
)
