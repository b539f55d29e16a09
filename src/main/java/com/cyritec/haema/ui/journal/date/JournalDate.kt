/*
 * Holds one day shown in the journal date picker and whether it is selectable.
 */
package com.cyritec.haema.ui.journal.date

import org.threeten.bp.LocalDate

data class JournalDate(val date: LocalDate, val enabled: Boolean)
