/*
 * Watches one journal by id and returns the repository's flow as is. The element type allows null,
 * so collectors must handle a missing journal.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.journal.Journal
import kotlinx.coroutines.flow.Flow

class GetJournalUseCase(
    private val journalRepository: JournalRepository
) : FlowUseCase<Long, Journal?>() {

    override suspend fun execute(parameters: Long): Flow<Journal?> {
        return journalRepository.getAsFlow(parameters)
    }
}
