/*
 * Saves a new journal by handing the given Journal straight to the repository, with no checks or
 * changes made in this use case.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.journal.Journal

class AddJournalUseCase(
    private val journalRepository: JournalRepository
) : UseCase<Journal, Unit>() {

    override suspend fun execute(parameters: Journal) {
        journalRepository.add(journal = parameters)
    }
}
