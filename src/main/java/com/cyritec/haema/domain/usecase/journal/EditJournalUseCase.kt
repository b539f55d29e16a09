/*
 * Writes changes to an existing journal by passing the whole edited Journal to the repository's
 * update call, unchanged by this class.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.journal.Journal

class EditJournalUseCase(
    private val journalRepository: JournalRepository
) : UseCase<Journal, Unit>() {

    override suspend fun execute(parameters: Journal) {
        journalRepository.update(parameters)
    }
}
