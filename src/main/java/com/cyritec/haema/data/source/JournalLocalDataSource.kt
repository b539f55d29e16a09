/*
 * Declares local storage for journal entries: insert, update and delete by id, Flow-based
 * observation of one or all entries, one-shot snapshots, and search by text or Emotion.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.model.journal.Emotion
import kotlinx.coroutines.flow.Flow

interface JournalLocalDataSource {

    suspend fun add(journal: JournalEntity)

    suspend fun addAll(journals: List<JournalEntity>)

    fun fetch(id: Long): Flow<JournalEntity>

    fun fetchAll(): Flow<List<JournalEntity>>

    suspend fun search(query: String): List<JournalEntity>

    suspend fun search(emotion: Emotion): List<JournalEntity>

    suspend fun getSnapshotAll(): List<JournalEntity>

    suspend fun update(journal: JournalEntity)

    suspend fun deleteById(id: Long)

    /**
     * Dates come back as raw Long values, not as LocalDate.
     */
    suspend fun fetchAllDates(): List<Long>
}
