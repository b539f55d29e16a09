/*
 * Shared strings: directory names, a file provider authority string, and the three stored
 * dark-mode setting values.
 */
package com.cyritec.haema.util.constants

const val imageDirectoryName = "images"

const val fontDirectoryName = "fonts"

const val shareDirectoryName = "share"

const val fileProviderAuthority = ".fileprovider"

const val backupDirectoryName = "backup"

const val DARK_MODE_LIGHT = "light"

const val DARK_MODE_DARK = "dark"

const val DARK_MODE_DEFAULT = "default"
