/*
 * Reads every font_other row, and save replaces a row whose key already exists, so saving a font
 * twice keeps one row.
 */
package com.qisi.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qisi.handwriting.model.other.FontOtherData

@Dao
interface FontOtherDao {
    @get:Query("SELECT * FROM font_other")
    val all: List<FontOtherData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: FontOtherData)
}
