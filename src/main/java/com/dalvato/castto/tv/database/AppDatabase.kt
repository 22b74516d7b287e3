package com.dalvato.castto.tv.database

import app.storage.dao.MediaDao
import app.callbacks.d0_2

/**
 * Room-style database base class d0_2; exposes a single DAO accessor.
 */
abstract class AppDatabase : d0_2() {
    abstract fun getDao(): MediaDao
}
