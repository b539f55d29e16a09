/*
 * One cast entry inside TmdbMovieCreditResponse, holding an id, a name and an order value.
 */
package com.cyritec.haema.data.api.model

data class TmdbMovieCreditCast(
    val id: Int,
    val name: String,
    val order: Int,
)
