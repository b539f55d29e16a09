/*
 * FTS4 index over the searchable text of BookEntity, which Room keeps in step with books so that
 * BookDao.query can join on the shared rowid.
 */
package com.cyritec.haema.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = BookEntity::class)
@Entity(tableName = "books_fts")
data class BookFts(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "author") val author: String,
    @ColumnInfo(name = "publisher") val publisher: String,
    @ColumnInfo(name = "review") val review: String
)
