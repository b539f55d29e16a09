/*
 * Holds the query text and language that are passed together to the movie repository's search.
 */
package com.cyritec.haema.domain.usecase.movie

data class SearchMovieParameters(val query: String, val language: String)
