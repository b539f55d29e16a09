/*
 * Keys naming fragment result requests, so senders and listeners match on one string. The back-up
 * and restore values are upper-case, unlike the others.
 */
package com.cyritec.haema.util.constants

object RequestKeys {
    const val PAGE_NAVIGATOR = "page_navigator"
    const val NAVIGATION = "navigation"
    const val DATE_PICKER = "date_picker"
    const val IMAGE_PERMISSION = "image_permission"
    const val IMAGE = "image"
    const val NOTIFICATION_TIME = "notification_time"
    const val BACK_UP = "BACK_UP"
    const val RESTORE = "RESTORE"
    const val IMAGE_PICKER = "image_picker"
    const val IMAGES = "images"
}
