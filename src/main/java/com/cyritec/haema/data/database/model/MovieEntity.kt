package com.cyritec.haema.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns a new id on insert. date is an epoch day.
 */
@Entity(tableName = "movies")
data class MovieEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "poster_url") val posterUrl: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "release") val release: String,
    @ColumnInfo(name = "directors") val directors: String,
    @ColumnInfo(name = "actors") val actors: String,
    @ColumnInfo(name = "date") val date: Long,
    @ColumnInfo(name = "place") val place: String,
    @ColumnInfo(name = "people") val people: String,
    @ColumnInfo(name = "rate") val rate: Int,
    @ColumnInfo(name = "review") val review: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long
)
