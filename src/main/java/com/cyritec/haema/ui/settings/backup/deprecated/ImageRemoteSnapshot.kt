/*
 * Pairs an image's file name with its saved transform, which defaults to the identity.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

data class ImageRemoteSnapshot(
    val fileName: String,
    val savedState: ImageSavedStateRemoteSnapshot = ImageSavedStateRemoteSnapshot()
)
