/*
 * Room access to the books table. Lists come back as a live Flow or a one-shot read, and every
 * list query sorts by newest date first, then by title. The DAO also offers full-text search,
 * lookup by date and title, and inserts, updates and deletes.
 */
package com.cyritec.haema.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyritec.haema.data.database.model.BookEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    @Query("select * from books order by date desc, title asc")
    fun getAllAsFlow(): Flow<List<BookEntity>>

    @Query("select * from books order by date desc, title asc")
    suspend fun getAll(): List<BookEntity>

    @Query("select * from books where id = :id limit 1")
    fun getById(id: Long): Flow<BookEntity>

    @Query("delete from books where id = :id")
    suspend fun deleteById(id: Long)

    /**
     * books_fts shares rowids with books as its content table. The join maps each FTS hit back to
     * a full row, and :query takes FTS match syntax across the indexed columns.
     */
    @Query(
        "select books.* from books " +
                "join books_fts on books.rowid = books_fts.rowid " +
                "where books_fts match :query order by date desc, title asc"
    )
    suspend fun query(query: String): List<BookEntity>

    /**
     * A null title turns the test into title = NULL, which SQL never treats as true, so no row is
     * returned.
     */
    @Query("select * from books where date = :date and title = :title limit 1")
    suspend fun findByDateAndTitle(date: Long, title: String?): BookEntity?

    /**
     * Replaces the row with the same id, as AddBookUseCase and AddMovieUseCase do for an entry
     * with the date and title of an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(book: BookEntity)

    /**
     * A plain insert uses the default abort strategy, so a duplicate id fails the call instead of
     * replacing the row as add does.
     */
    @Insert
    suspend fun addAll(books: List<BookEntity>)

    @Update
    suspend fun update(book: BookEntity)

    @Delete
    suspend fun delete(book: BookEntity)

    @Delete
    suspend fun delete(books: Array<BookEntity>)

    @Query("DELETE FROM books")
    suspend fun deleteAll()
}
