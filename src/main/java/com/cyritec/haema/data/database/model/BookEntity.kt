/*
 * Room row for the books table, and leaving id at 0 lets Room assign the next key on insert. All
 * text columns are non-null, and BookFts indexes title, author, publisher and review from this
 * table.
 */
package com.cyritec.haema.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "books")
data class BookEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "author") val author: String,
    @ColumnInfo(name = "publisher") val publisher: String,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "rating") val rating: Int,
    @ColumnInfo(name = "review") val review: String,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
