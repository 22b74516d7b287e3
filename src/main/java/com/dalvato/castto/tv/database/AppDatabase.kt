package com.dalvato.castto.tv.database

import app.storage.dao.MediaDao
import androidx.room.RoomDatabase

/**
 * Room database base class RoomDatabase; exposes a single DAO accessor.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): MediaDao
}
