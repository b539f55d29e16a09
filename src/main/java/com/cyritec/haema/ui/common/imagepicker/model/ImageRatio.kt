/*
 * Lists two options, Square and Classic, with no numeric proportions attached here.
 */
package com.cyritec.haema.ui.common.imagepicker.model

enum class ImageRatio {
    Square, Classic,
}
