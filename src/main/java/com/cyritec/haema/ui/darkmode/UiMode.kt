/*
 * Lists three theme choices: follow the system, dark, or light.
 */
package com.cyritec.haema.ui.darkmode

enum class UiMode {
    SYSTEM_DEFAULT,
    DARK,
    LIGHT;
}
