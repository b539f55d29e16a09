/*
 * Holds one calendar cell's date, its flags relative to today and the shown month, and an optional
 * emotion.
 */
package com.cyritec.haema.ui.journal.calendar

import com.cyritec.haema.model.journal.Emotion
import org.threeten.bp.LocalDate

data class Day(
    val date: LocalDate,
    val isToday: Boolean,
    val isInThisMonth: Boolean,
    val isFuture: Boolean,
    val emotion: Emotion?,
)
