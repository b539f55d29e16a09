/*
 * Fetches the dates of all journals in one suspending call. It returns a plain list rather than a
 * flow, so later changes are not observed.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase
import org.threeten.bp.LocalDate

class GetJournalsDatesUseCase(
    private val journalRepository: JournalRepository
) : UseCase<Unit, List<LocalDate>>() {

    override suspend fun execute(parameters: Unit): List<LocalDate> {
        return journalRepository.getAllDates()
    }
}
