/*
 * Reading database before open throws UninitializedPropertyAccessException. build itself opens no
 * file; the first query does.
 */
package com.qisi.app.db

import androidx.room.Room
import com.chartboost.heliumsdk.impl.ContextProvider

object AppDbHelper {
    /**
     * The one AppDatabase, set by [open] when the application starts.
     */
    lateinit var database: AppDatabase
        private set

    fun open() {
        database = Room.databaseBuilder(ContextProvider.context, AppDatabase::class.java, "app.db").build()
    }
}
