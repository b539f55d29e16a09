/*
 * One crew entry inside TmdbMovieCreditResponse; job is kept as a plain string.
 */
package com.cyritec.haema.data.api.model

data class TmdbMovieCreditCrew(
    val id: Int,
    val name: String,
    val job: String,
)
