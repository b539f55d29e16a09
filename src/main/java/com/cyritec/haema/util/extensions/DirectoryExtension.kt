/*
 * Gives the app-specific external folders for images and backups. Each property creates its folder
 * on first access, so reading either one may touch the file system.
 */
package com.cyritec.haema.util.extensions

import android.content.Context
import java.io.File

val Context.imageDirectory: File
  get() {
    return File(getExternalFilesDir(null), "images")
        .apply {
          if (!exists()) {
            mkdirs()
          }
        }
  }

val Context.backUpDirectory: File
  get() {
    return File(getExternalFilesDir(null), "backup")
        .apply {
          if (!exists()) {
            mkdirs()
          }
        }
  }
