/*
 * Gson shapes for a Kakao book search reply, one document for each book found.
 */
package com.cyritec.haema.data.network.model

data class KakaoBookResponse(
    val documents: List<KakaoBookDocument>
)

data class KakaoBookDocument(
    val title: String,
    val authors: List<String>,
    val publisher: String,
    val thumbnail: String
)
