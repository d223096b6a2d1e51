/*
 * Room generates the implementation, and the entities map to the standard_svg, font_item, font_svg
 * and font_other tables. With version 1 and no migrations, changing an entity needs a higher
 * version and a migration, or Room fails on open.
 */
package com.qisi.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.qisi.handwriting.model.FontItemData
import com.qisi.handwriting.model.FontItemSvgData
import com.qisi.handwriting.model.other.FontOtherData
import com.qisi.handwriting.model.svg.StandardSvgData

@Database(
    entities = [StandardSvgData::class, FontItemData::class, FontItemSvgData::class, FontOtherData::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun standardDao(): StandardDao

    abstract val fontDao: FontDao

    abstract val fontSvgDao: FontSvgDao

    abstract val fontOtherDao: FontOtherDao
}
