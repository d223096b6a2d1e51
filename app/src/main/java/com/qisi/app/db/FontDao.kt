/*
 * Room implements these on font_item. None is suspend, so each blocks its caller, and Room rejects
 * main-thread calls unless they are allowed.
 */
package com.qisi.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qisi.handwriting.model.FontItemData

@Dao
interface FontDao {
    @get:Query("SELECT * FROM font_item")
    val all: List<FontItemData>

    /**
     * Newest first.
     */
    @Query("SELECT * FROM font_item ORDER BY time DESC")
    fun getAllByTime(): List<FontItemData>

    /**
     * Backticks keep key read as a column name in the SQL.
     */
    @Query("SELECT * FROM font_item WHERE `key` = :key")
    fun getByKey(key: String): FontItemData?

    @Query("SELECT COUNT(*) FROM font_item")
    fun count(): Int

    /**
     * The default conflict strategy is ABORT, so inserting an existing key throws, where save
     * replaces the row.
     */
    @Insert
    fun insert(item: FontItemData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: FontItemData)

    @Delete
    fun delete(item: FontItemData)
}
