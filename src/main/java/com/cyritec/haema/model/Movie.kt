package com.cyritec.haema.model

import org.threeten.bp.LocalDate

/**
 *  영화
 */
data class Movie(
    val id: Long,
    val posterUrl: String,
    val title: String,
    val release: String,
    val directors: String,
    val actors: String,
    // 기록 데이터
    val date: LocalDate,
    val place: String,
    val people: String,
    val rate: Int,
    val review: String
)
