package com.cyritec.haema.data.database.model

/**
 * One image of a journal, stored as JSON (Gson) in the journals.images column by Converters.
 */
data class JournalEntityImage(
    val uriString: String,
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float
)
