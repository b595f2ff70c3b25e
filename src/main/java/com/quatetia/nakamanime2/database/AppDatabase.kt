/*
 * Hands out one shared Room database per process, built on the first request and reused afterward,
 * whose dao() gives access to history records.
 */
package com.quatetia.nakamanime2.database

import android.content.ContextWrapper
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.HistoryDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): HistoryDao

    companion object {

        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        fun getDatabase(context: ContextWrapper): AppDatabase {
            return synchronized(this) {
                instance ?: run {
                    // The application context keeps the caller's activity from being held, and the
                    // destructive fallback wipes tables on a schema version change instead of
                    // migrating them.
                    val database = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "nakanime_database"
                    ).fallbackToDestructiveMigration().build()
                    instance = database
                    database
                }
            }
        }
    }
}
