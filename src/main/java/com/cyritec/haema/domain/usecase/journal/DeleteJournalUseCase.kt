/*
 * Removes one journal, identified by the Long id passed as the parameter, by delegating to the
 * repository's deleteById call.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase

class DeleteJournalUseCase(
    private val journalRepository: JournalRepository
) : UseCase<Long, Unit>() {

    override suspend fun execute(parameters: Long) {
        journalRepository.deleteById(parameters)
    }
}
