/*
 * Emotion values that a remote snapshot can store, as enum constants.
 */
package com.cyritec.haema.ui.settings.backup.deprecated

enum class EmotionRemoteSnapshot {
    JOY,
    HAPPINESS,
    PRIDE,
    TIREDNESS,
    SADNESS,
    ANGER,
    FEAR,
    DEPRESSION,
    CALMNESS,
    SOSO
}
