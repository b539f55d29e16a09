/*
 * Room type converters that store a LocalDate as its epoch-day Long and a JournalEntityImage list
 * as a Gson JSON string. Each read method reverses its write. If the stored string is not a JSON
 * list, the image reader wraps it as a single image so the row still loads.
 */
package com.cyritec.haema.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyritec.haema.data.database.model.JournalEntityImage
import org.threeten.bp.LocalDate
import timber.log.Timber

class Converters {

    private val gson = Gson()

    @TypeConverter
    fun toLocalDate(epochDay: Long): LocalDate {
        return LocalDate.ofEpochDay(epochDay)
    }

    @TypeConverter
    fun toEpochDay(localDate: LocalDate): Long {
        return localDate.toEpochDay()
    }

    @TypeConverter
    fun toJson(value: List<JournalEntityImage>): String {
        val type = object : TypeToken<List<JournalEntityImage>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toImages(value: String?): List<JournalEntityImage> {
        // A null column gives an empty list.
        if (value == null) return emptyList()

        return try {
            // The TypeToken keeps the element type that erasure drops, so Gson builds
            // JournalEntityImage objects rather than maps.
            val type = object : TypeToken<List<JournalEntityImage>>() {}.type
            gson.fromJson(value, type)
        } catch (e: Exception) {
            // Not a JSON list: treat the raw value as a single image
            try {
                listOf(JournalEntityImage(value, 1f, 1f, 0f, 0f))
            } catch (e: Exception) {
                Timber.d(e, "TypeConverters toImages")
                emptyList()
            }
        }
    }
}
