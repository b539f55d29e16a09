/*
 * Immutable value for one logged movie: catalog details plus when, where and with whom it was
 * watched, its rating and review.
 */
package com.cyritec.haema.model.movie

import org.threeten.bp.LocalDate

data class Movie(
    val id: Long,
    val posterUrl: String,
    val title: String,
    val release: String,
    val directors: String,
    val actors: String,
    val date: LocalDate,
    val place: String,
    val people: String,
    val rate: Int,
    val review: String
)
