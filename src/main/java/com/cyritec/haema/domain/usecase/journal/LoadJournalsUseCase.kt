/*
 * Loads all journals as a Flow of lists straight from journalRepository.fetchAll(); the Unit
 * parameter is ignored, and nothing is sorted or filtered here.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.Journal

import kotlinx.coroutines.flow.Flow

class LoadJournalsUseCase(
    private val journalRepository: JournalRepository,
) : FlowUseCase<Unit, List<Journal>>() {

    override suspend fun execute(parameters: Unit): Flow<List<Journal>> {
        return journalRepository.fetchAll()
    }
}
