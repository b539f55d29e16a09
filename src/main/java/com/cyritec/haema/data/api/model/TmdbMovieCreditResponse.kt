/*
 * A credits payload keyed by id that splits people into separate cast and crew lists.
 */
package com.cyritec.haema.data.api.model

data class TmdbMovieCreditResponse(
    val id: Int,
    val cast: List<TmdbMovieCreditCast>,
    val crew: List<TmdbMovieCreditCrew>
)
