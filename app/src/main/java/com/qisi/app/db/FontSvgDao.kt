/*
 * font_svg rows are found by the fontKey column of FontItemSvgData. insert throws on a duplicate
 * key, while save replaces that row.
 */
package com.qisi.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qisi.handwriting.model.FontItemSvgData

@Dao
interface FontSvgDao {
    @Query("SELECT * FROM font_svg WHERE fontKey = :key")
    fun getByKey(key: String): FontItemSvgData?

    @Insert
    fun insert(item: FontItemSvgData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: FontItemSvgData)

    @Delete
    fun delete(item: FontItemSvgData)
}
