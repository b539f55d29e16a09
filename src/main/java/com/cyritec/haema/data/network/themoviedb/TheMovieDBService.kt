/*
 * Retrofit calls to TMDB: a movie search, then the credits of one result, fetched by its numeric
 * id.
 */
package com.cyritec.haema.data.network.themoviedb

import com.cyritec.haema.data.api.model.TmdbMovieCreditResponse
import com.cyritec.haema.data.api.model.TmdbMovieResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * TMDB API v3; the api_key parameter is added by the client's interceptor.
 */
interface TheMovieDBService {

    /**
     * Retrofit leaves a null query out of the URL.
     */
    @GET("search/movie")
    suspend fun searchMovie(
        @Query("language") language: String,
        @Query("query") query: String?
    ): TmdbMovieResponse

    @GET("movie/{movie_id}/credits")
    suspend fun getCredits(
        @Path("movie_id") movieId: Int,
        @Query("language") language: String
    ): TmdbMovieCreditResponse
}
