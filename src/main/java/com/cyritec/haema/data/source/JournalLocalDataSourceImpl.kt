/*
 * Journal local data source that passes each call on to JournalDao. Its only additions are the
 * null filtering on the single-journal Flow and the mapping of an Emotion to its stored Int.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.dao.JournalDao
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.model.journal.Emotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class JournalLocalDataSourceImpl(private val journalDao: JournalDao) : JournalLocalDataSource {

    override suspend fun add(journal: JournalEntity) = journalDao.add(journal)

    /**
     * Room inserts the whole list in one transaction, so a row that fails leaves none of them
     * stored.
     */
    override suspend fun addAll(journals: List<JournalEntity>) = journalDao.addAll(journals)

    /**
     * A deleted row ends the emissions instead of emitting null.
     */
    override fun fetch(id: Long): Flow<JournalEntity> = journalDao.getAsFlow(id).filterNotNull()

    override fun fetchAll(): Flow<List<JournalEntity>> = journalDao.getAllAsFlow()

    override suspend fun search(query: String): List<JournalEntity> = journalDao.search(query)

    /**
     * The query uses Emotion.value, the number in the emotion column; for example, CALM queries
     * emotion = 9.
     */
    override suspend fun search(emotion: Emotion): List<JournalEntity> =
        journalDao.searchByEmotion(emotion.value)

    override suspend fun getSnapshotAll(): List<JournalEntity> = journalDao.getAll()

    override suspend fun update(journal: JournalEntity) = journalDao.update(journal)

    override suspend fun deleteById(id: Long) = journalDao.deleteById(id)

    override suspend fun fetchAllDates(): List<Long> = journalDao.getAllDates()
}
