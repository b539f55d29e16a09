/*
 * Parcelable search hit, so it can be passed in a Bundle; director and actors may be null.
 */
package com.cyritec.haema.model.movie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieSearchResult(
    val id: Int = -1,
    val title: String,
    val imageUrl: String,
    val releaseYear: String,
    val director: String?,
    val actors: String?
) : Parcelable
