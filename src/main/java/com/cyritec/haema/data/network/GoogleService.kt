package com.cyritec.haema.data.network

import com.cyritec.haema.data.network.model.GoogleBookResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Books volumes search; the key parameter is added by the client's interceptor.
 */
interface GoogleService {

    @GET("books/v1/volumes")
    suspend fun searchBook(@Query("q") query: String?): GoogleBookResponse
}
