package com.cyritec.haema.data.network

import com.cyritec.haema.data.network.model.KakaoBookResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Kakao book search; the Authorization header is added by the client's interceptor.
 */
interface KakaoService {

    @GET("v3/search/book")
    suspend fun searchBook(@Query("query") query: String?): KakaoBookResponse
}
