/*
 * One widget calendar day: its date, optional emotion and a today flag.
 */
package com.cyritec.haema.ui.widget

import com.cyritec.haema.model.journal.Emotion
import org.threeten.bp.LocalDate

data class AppWidgetJournal(
    val date: LocalDate,
    val emotion: Emotion?,
    val isToday: Boolean,
)
