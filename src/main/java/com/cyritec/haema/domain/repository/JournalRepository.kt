/*
 * Declares the storage contract for journals: suspend reads and writes, Flow reads for observing
 * one journal or all journals, a list of journal dates, and a text search returning Journal
 * values.
 */
package com.cyritec.haema.domain.repository

import com.cyritec.haema.model.journal.Journal
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface JournalRepository {

    suspend fun getAll(): List<Journal>

    fun getAsFlow(id: Long): Flow<Journal>

    fun getAllAsFlow(): Flow<List<Journal>>

    suspend fun getAllDates(): List<LocalDate>

    suspend fun add(journal: Journal)

    suspend fun addAll(journals: List<Journal>)

    suspend fun update(journal: Journal)

    suspend fun deleteById(id: Long)

    suspend fun search(query: String): List<Journal>
}
