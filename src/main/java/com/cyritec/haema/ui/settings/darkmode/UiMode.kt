/*
 * Defines three UI mode choices: system default, dark and light.
 */
package com.cyritec.haema.ui.settings.darkmode

enum class UiMode {
    SYSTEM_DEFAULT,
    DARK,
    LIGHT,
}
