package com.cyritec.haema.model.journal

/**
 * The ten emotions in the order the emotion screen shows them. [value] is what the journals table
 * stores.
 */
enum class Emotion(val value: Int) {
    JOY(1),
    HAPPY(2),
    PROUD(3),
    TIRED(4),
    SAD(5),
    ANGRY(6),
    ANXIOUS(7),
    MELANCHOLY(8),
    CALM(9),
    SOSO(10);

    companion object {
        fun fromRawValue(value: Int): Emotion = values().first { it.value == value }
    }
}
