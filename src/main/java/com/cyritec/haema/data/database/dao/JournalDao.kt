/*
 * Room queries over the journals table: Flows that emit again when the table changes, one-shot
 * suspend reads, a text search, an emotion filter, inserts, updates and deletion by id. Lists come
 * newest date first, with the higher id first between journals of the same date.
 */
package com.cyritec.haema.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyritec.haema.data.database.model.JournalEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface JournalDao {

    @Query("select * from journals order by date desc, id desc")
    fun getAllAsFlow(): Flow<List<JournalEntity>>

    @Query("select * from journals order by date desc, id desc")
    suspend fun getAll(): List<JournalEntity>

    /**
     * Emits null once the row is gone.
     */
    @Query("select * from journals where id = :id limit 1")
    fun getAsFlow(id: Long): Flow<JournalEntity?>

    /**
     * Both bounds are epoch days and inclusive.
     */
    @Query("select * from journals where date between :firstDay and :lastDay order by date asc")
    suspend fun getByMonth(firstDay: Long, lastDay: Long): List<JournalEntity>

    /**
     * This query is unordered and returns one entry per journal, so a day with two journals
     * appears twice.
     */
    @Query("select date from journals")
    suspend fun getAllDates(): List<Long>

    /**
     * The query is wrapped in % wildcards, so an empty query matches every non-null content, and a
     * % or _ that the user types also acts as a wildcard.
     */
    @Query("select * from journals where content like '%' || :query || '%' order by date desc, id desc")
    suspend fun search(query: String): List<JournalEntity>

    @Query("select * from journals where emotion = :emotion order by date desc, id desc")
    suspend fun searchByEmotion(emotion: Int): List<JournalEntity>

    @Insert
    suspend fun add(journal: JournalEntity)

    @Insert
    suspend fun addAll(journals: List<JournalEntity>)

    @Update
    suspend fun update(journal: JournalEntity)

    @Query("delete from journals where id = :id")
    suspend fun deleteById(id: Long)
}
