/*
 * Selectable UI theme modes: follow the system setting, or force day or night.
 */
package com.cyritec.haema.model.settings

enum class UiMode {
    SYSTEM_DEFAULT,
    DAY,
    NIGHT
}
