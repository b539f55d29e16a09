/*
 * Holds one book's fields as plain values for the remote form of a backup.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

data class BookRemoteSnapshot(
    val imageUrl: String?,
    val imageFileName: String?,
    val title: String,
    val rating: Int,
    val authors: List<String>,
    val publisher: String?,
    val date: String,
    val review: String?
)
