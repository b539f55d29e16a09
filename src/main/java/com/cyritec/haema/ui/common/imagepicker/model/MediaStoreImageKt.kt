/*
 * Builds an image's content URI by appending its row id to the external images URI, so id 42 ends
 * in /42.
 */
@file:JvmName("MediaStoreImageKt")

package com.cyritec.haema.ui.common.imagepicker.model

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

val MediaStoreImage.uri: Uri
    get() = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
