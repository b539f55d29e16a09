/*
 * Room row for a journal entry, where id 0 lets Room assign the key. The images list is stored as
 * JSON through Converters, and a null images column reads back as an empty list.
 */
package com.cyritec.haema.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "journals")
data class JournalEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "emotion") val emotion: Int,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "images") val images: List<JournalEntityImage>?,
    @ColumnInfo(name = "image_ratio") val imageRatio: String?,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
