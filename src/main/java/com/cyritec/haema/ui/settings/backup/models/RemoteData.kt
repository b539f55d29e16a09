/*
 * Holds a backup payload of journal, movie and book records, plus an os string that defaults to
 * "Android". The nested types describe each record, and journals carry their images with a saved
 * view state.
 */
package com.cyritec.haema.ui.settings.backup.models

data class RemoteData(
    val journals: List<Journal>,
    val movies: List<Movie>,
    val books: List<Book>,
    val os: String = "Android"
) {
    enum class Emotion {
        JOY, HAPPINESS, PRIDE, TIREDNESS, SADNESS, ANGER, FEAR, DEPRESSION, CALMNESS, SOSO
    }

    /**
     * The defaults, a scale of 1 and zero offsets, describe an image that is neither zoomed nor
     * shifted.
     */
    data class ImageSavedState(
        val zoomScale: Float = 1f,
        val translationX: Float = 0f,
        val translationY: Float = 0f
    )

    data class Image(
        val fileName: String,
        val savedState: ImageSavedState
    )

    data class Journal(
        val emotion: Emotion,
        val date: String,
        val imageRatio: String,
        val images: List<Image>,
        val content: String?
    )
    /**
     * Nothing here checks rating or the date strings, so any range or format rule must be applied
     * elsewhere.
     */
    data class Movie(
        val imageUrl: String?,
        val imageFileName: String?,
        val title: String,
        val rating: Int,
        val releaseYear: String?,
        val directors: List<String>,
        val actors: List<String>,
        val date: String,
        val place: String?,
        val withWhom: String?,
        val review: String?
    )
    /**
     * Either cover field, imageUrl or imageFileName, may be null.
     */
    data class Book(
        val imageUrl: String?,
        val imageFileName: String?,
        val title: String,
        val rating: Int,
        val authors: List<String>,
        val publisher: String?,
        val date: String,
        val review: String?
    )
}
