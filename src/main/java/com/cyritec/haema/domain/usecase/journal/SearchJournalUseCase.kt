/*
 * Runs a one-shot journal search, passing the query string through untouched. Trimming, handling
 * of an empty query and matching rules are left to the repository.
 */
package com.cyritec.haema.domain.usecase.journal

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.journal.Journal

class SearchJournalUseCase(
    private val journalRepository: JournalRepository
) : UseCase<String, List<Journal>>() {

    override suspend fun execute(parameters: String): List<Journal> {
        return journalRepository.search(query = parameters)
    }
}
