/*
 * Chooses which color and today-highlight resources a widget day cell uses.
 */
package com.cyritec.haema.ui.widget

enum class AppWidgetStyle {
    LIGHT,
    DARK,
}
