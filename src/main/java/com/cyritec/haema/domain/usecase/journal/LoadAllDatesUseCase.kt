/*
 * Fetches every journal date once as a plain List rather than a Flow, so callers get no later
 * changes through it.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase

import org.threeten.bp.LocalDate

class LoadAllDatesUseCase(
    private val journalRepository: JournalRepository,
) : UseCase<Unit, List<LocalDate>>() {

    override suspend fun execute(parameters: Unit): List<LocalDate> {
        return journalRepository.fetchAllDates()
    }
}
