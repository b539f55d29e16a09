package com.cyritec.haema.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyritec.haema.data.database.model.MovieEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieDao {

    @Query("select * from movies order by date desc, title asc")
    fun getAllAsFlow(): Flow<List<MovieEntity>>

    @Query("select * from movies order by date desc, title asc")
    suspend fun getAll(): List<MovieEntity>

    @Query("select * from movies where id = :id limit 1")
    fun getAsFlow(id: Long): Flow<MovieEntity>

    /**
     * Returns null when nothing matches. Only one row is returned when several match.
     */
    @Query("select * from movies where date = :date and title = :title limit 1")
    suspend fun findByDateAndTitle(date: Long, title: String?): MovieEntity?

    /**
     * Replaces the row with the same id, as AddBookUseCase and AddMovieUseCase do for an entry
     * with the date and title of an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(movie: MovieEntity)

    /**
     * Uses the default ABORT conflict strategy, so one duplicate id fails the whole list.
     */
    @Insert
    suspend fun addAll(movies: List<MovieEntity>)

    @Update
    suspend fun update(movie: MovieEntity)

    /**
     * Deleting an id that is not present changes nothing.
     */
    @Query("delete from movies where id = :id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM movies")
    suspend fun deleteAll()
}
