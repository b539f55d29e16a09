/*
 * Exposes every journal as a flow from the repository. The Unit parameter carries nothing, and
 * collectors receive whole lists as the repository emits them.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.journal.Journal
import kotlinx.coroutines.flow.Flow

class GetJournalsUseCase(
    private val journalRepository: JournalRepository
) : FlowUseCase<Unit, List<Journal>>() {

    override suspend fun execute(parameters: Unit): Flow<List<Journal>> {
        return journalRepository.getAllAsFlow()
    }
}
