/*
 * Groups one journal entry's emotion, images and optional text, keeping the date and image ratio
 * as raw strings.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

data class JournalRemoteSnapshot(
    val emotion: EmotionRemoteSnapshot,
    val date: String,
    val imageRatio: String,
    val images: List<ImageRemoteSnapshot>,
    val content: String?
)
