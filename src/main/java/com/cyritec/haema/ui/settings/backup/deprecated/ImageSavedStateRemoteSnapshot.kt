/*
 * Holds an image's scale and translation; the defaults give an unscaled, unmoved image.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

data class ImageSavedStateRemoteSnapshot(
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f
)
