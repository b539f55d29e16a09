/*
 * Loads a single journal by its Long id and returns the repository's Flow directly, so collectors
 * receive whatever fetch emits for that id.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.Journal

import kotlinx.coroutines.flow.Flow

class LoadJournalUseCase(
    private val journalRepository: JournalRepository
) : FlowUseCase<Long, Journal>() {

    override suspend fun execute(parameters: Long): Flow<Journal> {
        return journalRepository.fetch(parameters)
    }
}
