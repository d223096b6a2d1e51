/*
 * Reads and writes handwritten font records, their SVG path sets, the standard character SVG list
 * and other font entries in the app database, converting between stored rows and model objects.
 * Each public suspend method moves to Dispatchers.IO, either itself or by delegating to a private
 * blocking helper that makes the DAO call. Lists and nested objects are stored as JSON strings
 * written with FontsRepository.gson and read back through FontJsonConverter or the same Gson.
 * Readers turn caught exceptions into failed Result values from ErrorResults. Writers return 1 on
 * success and -1 when they catch an exception.
 */
package com.chartboost.heliumsdk.impl

import com.qisi.app.db.AppDatabase
import com.qisi.app.db.AppDbHelper
import com.qisi.handwriting.model.FontItemData
import com.qisi.handwriting.model.FontItemSvgData
import com.qisi.handwriting.model.other.FontOtherData
import com.qisi.handwriting.model.other.FontOtherExtra
import com.qisi.handwriting.model.other.FontOtherItem
import com.qisi.handwriting.model.path.CharInfo
import com.qisi.handwriting.model.path.FontInfo
import com.qisi.handwriting.model.path.FontInfoExtra
import com.qisi.handwriting.model.svg.FontSvgPath
import com.qisi.handwriting.model.svg.StandardSvg
import com.qisi.handwriting.model.svg.StandardSvgData
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontsDBSource {

    /**
     * Fetched once when the instance is created, then shared by every query and write below.
     */
    private val database: AppDatabase = AppDbHelper.database

    /**
     * 标准字符列表
     */
    suspend fun queryStandardSvg(): Result<StandardSvg> {
        // Runs the blocking DAO read on the IO dispatcher so the caller's thread is not held while
        // the table loads.
        return withContext(Dispatchers.IO) {
            loadStandardSvg()
        }
    }

    private fun loadStandardSvg(): Result<StandardSvg> {
        return try {
            val result = database.standardDao().all

            // An empty table counts as success and yields StandardSvg.EMPTY rather than a failure,
            // so callers must check for emptiness themselves.
            if (result.isEmpty()) {
                Result.success(StandardSvg.EMPTY)
            } else {
                val list = result.map {
                    it.toCharacterSvg()
                }

                Result.success(StandardSvg(list))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResults.failure(message = "not svg list")
        }
    }

    suspend fun saveStandardSvg(standardSvg: StandardSvg?): Int {
        return withContext(Dispatchers.IO) {
            saveStandardSvgRecord(standardSvg)
        }
    }

    private fun saveStandardSvgRecord(standardSvg: StandardSvg?): Int {
        return try {
            // A null argument throws here and is caught below, so null returns -1 just like a
            // write error.
            val list: List<StandardSvgData> = standardSvg!!.toStandardSvgList()
            // An empty conversion result returns -1 without touching the database, so -1 can mean
            // either that there was nothing to save or that the write failed.
            if (list.isEmpty()) {
                -1
            } else {
                database.standardDao()
                    .insert(list)
                1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    suspend fun queryFontCount(): Int {
        return withContext(Dispatchers.IO) {
            countFontItems()
        }
    }

    private fun countFontItems(): Int {
        return try {
            database.fontDao.count()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed count is reported as 0, the same value an empty table gives.
            0
        }
    }

    suspend fun queryFontInfoList(): Result<List<FontInfo>> {
        return withContext(Dispatchers.IO) {
            loadAllFontInfoList()
        }
    }

    private fun loadAllFontInfoList(): Result<List<FontInfo>> {
        return try {
            val result = database.fontDao.all

            // Any exception thrown while converting a row reaches the catch below, so one
            // unreadable row turns the whole list into the "not font list" failure.
            toFontInfoList(result)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResults.failure(message = "not font list")
        }
    }

    suspend fun queryFontByTimeList(): Result<List<FontInfo>> {
        return withContext(Dispatchers.IO) {
            loadFontInfoListByTime()
        }
    }

    private fun loadFontInfoListByTime(): Result<List<FontInfo>> {
        return try {
            // Same conversion as the unordered query; only the DAO call that supplies the rows
            // differs.
            val result = database.fontDao.getAllByTime()

            toFontInfoList(result)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResults.failure(message = "not font list")
        }
    }

    private fun toFontInfoList(list: List<FontItemData>): Result<List<FontInfo>> {
        if (list.isEmpty()) {
            return Result.success(emptyList())
        }

        // Pre-sized to the row count because every row produces exactly one FontInfo, in DAO
        // order.
        val listValue = ArrayList<FontInfo>(list.size)
        list.forEach {
            // jsonInfo holds the serialized character list that toFontsJson writes, and extra
            // holds the Gson form of FontInfo.extra.
            val chars: List<CharInfo> =
                FontJsonConverter.toCharInfoList(it.jsonInfo)

            val fontInfoExtra: FontInfoExtra = FontJsonConverter.toFontInfoExtra(it.extra)

            val font = FontInfo(
                key = it.key,
                name = it.name,
                time = it.time,
                fonts = chars,
                lock = it.lock,
                extra = fontInfoExtra
            )

            listValue.add(font)
        }

        return Result.success(listValue)
    }

    suspend fun queryFontInfo(key: String): Result<FontInfo> {
        return withContext(Dispatchers.IO) {
            loadFontInfo(key)
        }
    }

    suspend fun updateFontInfo(fontInfo: FontInfo): Int {
        return withContext(Dispatchers.IO) {
            saveFontInfoRecord(fontInfo)
        }
    }

    private fun loadFontInfo(key: String): Result<FontInfo> {
        return try {
            val result = database.fontDao.getByKey(key)

            // A missing key and a caught exception both produce the same "not font item" message,
            // so callers cannot tell them apart by the message.
            if (result == null) {
                ErrorResults.failure(message = "not font item $key")
            } else {
                val chars: List<CharInfo> =
                    FontJsonConverter.toCharInfoList(result.jsonInfo)

                val fontInfoExtra: FontInfoExtra = FontJsonConverter.toFontInfoExtra(result.extra)

                val font = FontInfo(
                    key = result.key,
                    name = result.name,
                    time = result.time,
                    fonts = chars,
                    lock = result.lock,
                    extra = fontInfoExtra
                )

                Result.success(font)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResults.failure(message = "not font item $key")
        }
    }

    suspend fun deleteFontInfo(key: String): Int {
        return withContext(Dispatchers.IO) {
            // Only the key comes from the caller. Name, time and jsonInfo are filled with empty or
            // -1 values just to build the row passed to the DAO delete.
            val data = FontItemData(
                key = key,
                name = "",
                time = -1L,
                jsonInfo = ""
            )
            database.fontDao.delete(data)
        }.let {
            1
        }
    }

    // 保存 font info
    suspend fun insertFontInfo(fontInfo: FontInfo?): Int {
        return withContext(Dispatchers.IO) {
            try {
                // Mirrors saveFontInfoRecord but calls the DAO insert instead of save. The row
                // layout must stay identical so that loadFontInfo can read either result.
                val font = FontItemData(
                    key = fontInfo!!.key,
                    name = fontInfo.name,
                    time = fontInfo.time,
                    jsonInfo = fontInfo.toFontsJson(),
                    lock = fontInfo.lock,
                    extra = FontsRepository.gson.toJson(fontInfo.extra)
                )
                database.fontDao.insert(font)
                1
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
    }

    // 保存 font item
    private fun saveFontInfoRecord(fontInfo: FontInfo?): Int {
        // The !! makes a null fontInfo throw, and the exception is caught, so it returns -1.
        return try {
            val font = FontItemData(
                key = fontInfo!!.key,
                name = fontInfo.name,
                time = fontInfo.time,
                jsonInfo = fontInfo.toFontsJson(),
                lock = fontInfo.lock,
                extra = FontsRepository.gson.toJson(fontInfo.extra)
            )

            // Uses the DAO save, whereas insertFontInfo uses insert. Both return 1 once the call
            // completes.
            database.fontDao.save(font)
            1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * font svg
     */
    suspend fun queryFontSvg(key: String): Result<FontSvgPath> {
        return withContext(Dispatchers.IO) {
            loadFontSvg(key)
        }
    }

    suspend fun updateFontSvg(path: FontSvgPath?): Int {
        return withContext(Dispatchers.IO) {
            saveFontSvgRecord(path)
        }
    }

    suspend fun deleteFontSvg(key: String?) {
        withContext(Dispatchers.IO) {
            deleteFontSvgRecord(key)
        }
    }

    private fun loadFontSvg(key: String): Result<FontSvgPath> {
        return try {
            val result = database.fontSvgDao.getByKey(key)
            // A missing key yields the "not font svg key" failure, while an exception yields "not
            // svg list".
            if (result == null) {
                ErrorResults.failure(message = "not font svg key： $key")
            } else {
                // jsonPath is the Gson form of FontSvgPath.paths written by toPathsJson.
                val pathList = FontJsonConverter.toPathList(result.jsonPath)
                val fontSvgPath = FontSvgPath(fontKey = result.fontKey, paths = pathList)

                Result.success(fontSvgPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorResults.failure(message = "not svg list")
        }
    }

    private fun saveFontSvgRecord(path: FontSvgPath?): Int {
        return try {
            // A null path throws at the !! and is caught, so this returns -1.
            val data = FontItemSvgData(fontKey = path!!.fontKey, jsonPath = path.toPathsJson())

            database.fontSvgDao.save(data)
            1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    private fun deleteFontSvgRecord(key: String?) {
        try {
            // Only fontKey carries the caller's value. jsonPath is left empty because the row
            // exists only to be handed to the DAO delete.
            val data = FontItemSvgData(fontKey = key, jsonPath = "")

            database.fontSvgDao.delete(data)
        } catch (e: Exception) {
            // Errors are printed and swallowed, so deleteFontSvg gives the caller no sign of
            // failure.
            e.printStackTrace()
        }
    }

    suspend fun insertFontSvg(path: FontSvgPath?): Int {
        return withContext(Dispatchers.IO) {
            insertFontSvgRecord(path)
        }
    }

    private fun insertFontSvgRecord(path: FontSvgPath?): Int {
        return try {
            val data = FontItemSvgData(fontKey = path!!.fontKey, jsonPath = path.toPathsJson())

            // Same row as saveFontSvgRecord, but sent to the DAO insert instead of save.
            database.fontSvgDao.insert(data)

            1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    suspend fun queryOtherFontInfoList(): Result<List<FontOtherItem>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = database.fontOtherDao.all
                // Reverses the list returned by the DAO in place, so items come back in the
                // opposite order to the DAO's. For example, rows A, B, C are returned as C, B, A.
                Collections.reverse(result)
                toFontOtherItemList(result)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorResults.failure(message = "not font list")
            }
        }
    }

    private fun toFontOtherItemList(list: List<FontOtherData>): Result<List<FontOtherItem>> {
        if (list.isEmpty()) {
            return Result.success(emptyList())
        }

        val listValue = ArrayList<FontOtherItem>(list.size)
        list.forEach {
            // Qualified by package because this is a different FontInfo from the handwriting model
            // type imported above.
            var fontInfoCloud: com.qisi.font.FontInfo? = null
            var fontOtherExtra: FontOtherExtra? = null

            // A parse error here is swallowed and leaves fontInfoCloud null, which drops the row
            // at the check below.
            try {
                fontInfoCloud = FontsRepository.gson
                    .fromJson(it.jsonInfo, com.qisi.font.FontInfo::class.java)
            } catch (e: Exception) {
            }

            // A bad extra does not drop the row. The item is kept with a null extra.
            try {
                fontOtherExtra = FontJsonConverter.toFontOtherExtra(it.extra)
            } catch (e: Exception) {
            }

            // Only rows whose jsonInfo parsed to a non-null object are kept. For example, three
            // rows with one unparseable jsonInfo give a two-item list that is still a success.
            if (fontInfoCloud != null) {
                val font = FontOtherItem(
                    fontKey = it.key,
                    lockType = it.lockType,
                    fontInfo = fontInfoCloud,
                    extra = fontOtherExtra
                )

                listValue.add(font)
            }
        }

        return Result.success(listValue)
    }

    suspend fun insertOtherFontInfo(fontInfo: FontOtherItem): Int {
        return withContext(Dispatchers.IO) {
            try {
                val font = FontOtherData(
                    key = fontInfo.fontKey,
                    lockType = fontInfo.lockType,
                    jsonInfo = FontsRepository.gson.toJson(fontInfo.fontInfo),
                    extra = FontsRepository.gson.toJson(fontInfo.extra)
                )
                database.fontOtherDao.save(font)
                1
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
    }

    /**
     * Serializes only the character list. The other FontInfo fields go into their own columns.
     */
    private fun FontInfo.toFontsJson(): String {
        return FontsRepository.gson.toJson(fonts)
    }

    /**
     * Produces the jsonPath string that FontJsonConverter.toPathList reads back in loadFontSvg.
     */
    private fun FontSvgPath.toPathsJson(): String {
        return FontsRepository.gson.toJson(paths)
    }
}
