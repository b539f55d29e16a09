/*
 * Destinations that fragments post as a "navigation" result to MainActivity.
 */
package com.cyritec.haema.ui.main

enum class Navigation {
    CALENDAR,
    JOURNAL,
    MOVIE,
    BOOK,
    SETTINGS,
    SEARCH
}
