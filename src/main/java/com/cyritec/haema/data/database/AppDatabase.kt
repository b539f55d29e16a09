/*
 * Room database of journals, books with their full-text table, and movies; Room generates the DAO
 * getters, and the companion lazily builds one instance that every caller shares.
 */
package com.cyritec.haema.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyritec.haema.data.database.dao.BookDao
import com.cyritec.haema.data.database.dao.JournalDao
import com.cyritec.haema.data.database.dao.MovieDao
import com.cyritec.haema.data.database.model.BookEntity
import com.cyritec.haema.data.database.model.BookFts
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.data.database.model.MovieEntity

/**
 * With no exported schema and no migrations, any change to an entity needs a higher version and a
 * migration, or Room fails when it opens the file.
 */
@Database(
    entities = [JournalEntity::class, BookEntity::class, BookFts::class, MovieEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun journalDao(): JournalDao

    abstract fun bookDao(): BookDao

    abstract fun movieDao(): MovieDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One instance per process, shared by Koin and the widget.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that passed the outer check
                // from building another instance.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "haema.db")
                    .build()
                    .also { instance = it }
            }
    }
}
