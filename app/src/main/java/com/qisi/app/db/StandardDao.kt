/*
 * insert writes a whole list in one call and replaces rows whose character already exists, so
 * reloading the standard set needs no delete first.
 */
package com.qisi.app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qisi.handwriting.model.svg.StandardSvgData

@Dao
interface StandardDao {
    @get:Query("SELECT * FROM standard_svg")
    val all: List<StandardSvgData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<StandardSvgData>)
}
