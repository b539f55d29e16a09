/*
 * Gson maps one movie entry here, renaming the "image" and "actor" JSON keys; actors stays one
 * string.
 */
package com.cyritec.haema.data.api.model

import com.google.gson.annotations.SerializedName

class NaverMovieItem(
    val title: String,
    @SerializedName("image")
    val imageUrl: String,
    val pubDate: String,
    val director: String,
    @SerializedName("actor")
    val actors: String,
    val userRating: Float,
)
