/*
 * Checks FontsDBSource against the app database under Robolectric. Each test writes through the
 * source and reads back through its query methods, which return Result values unwrapped with
 * getOrThrow. Save and insert return 1 on success and -1 for null or empty input. The last test
 * also writes rows straight through AppDbHelper's fontOtherDao, to see how the source treats
 * stored text that does not parse.
 */
package com.chartboost.heliumsdk.impl

import com.qisi.app.db.AppDbHelper
import com.qisi.font.FontInfo as CloudFontInfo
import com.qisi.handwriting.model.other.FontOtherData
import com.qisi.handwriting.model.other.FontOtherExtra
import com.qisi.handwriting.model.other.FontOtherItem
import com.qisi.handwriting.model.path.CharInfo
import com.qisi.handwriting.model.path.FontInfo
import com.qisi.handwriting.model.path.FontInfoExtra
import com.qisi.handwriting.model.svg.CharacterSvg
import com.qisi.handwriting.model.svg.FontSvgPath
import com.qisi.handwriting.model.svg.StandardSvg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontsDBSourceTest {

    private val source = FontsDBSource()

    /**
     * Builds a handwritten font whose name defaults to its key, so the asserts can compare freshly
     * built values. Only the key, time and name vary between tests.
     */
    private fun font(key: String, time: Long, name: String = key) =
        FontInfo(key, name, time, listOf(CharInfo("a", "M0 0 L4 4")), 1, FontInfoExtra("abc"))

    /**
     * Gives the message of a failed Result, or null on success; the not-found cases are checked by
     * this exact text.
     */
    private fun <T> Result<T>.message() = exceptionOrNull()?.message

    @Test
    fun standardSvgIsSavedAndReadBack() = runBlocking {
        // Before anything is saved, the query succeeds with StandardSvg.EMPTY rather than failing.
        assertEquals(StandardSvg.EMPTY, source.queryStandardSvg().getOrThrow())
        assertEquals(-1, source.saveStandardSvg(null))
        assertEquals(-1, source.saveStandardSvg(StandardSvg.EMPTY))

        val svg = StandardSvg(listOf(CharacterSvg("a", "M0 0"), CharacterSvg("b", "M1 1")))
        assertEquals(1, source.saveStandardSvg(svg))
        assertEquals(svg, source.queryStandardSvg().getOrThrow())
    }

    @Test
    fun handwrittenFontsAreKeptByKey() = runBlocking {
        assertEquals(1, source.insertFontInfo(font("old", 1)))
        source.insertFontInfo(font("new", 2))
        assertEquals(2, source.queryFontCount())
        // queryFontByTimeList puts the newest first (time 2 before time 1). queryFontInfoList is
        // compared as a set, since its order is not asserted.
        assertEquals(listOf(font("new", 2), font("old", 1)), source.queryFontByTimeList().getOrThrow())
        assertEquals(setOf(font("new", 2), font("old", 1)), source.queryFontInfoList().getOrThrow().toSet())

        // An update replaces the row with the same key; here only the name changes, from old to
        // renamed.
        source.updateFontInfo(font("old", 1, name = "renamed"))
        assertEquals(font("old", 1, name = "renamed"), source.queryFontInfo("old").getOrThrow())

        source.deleteFontInfo("old")
        // A deleted or missing key comes back as a failed Result with this message, not as a null
        // font.
        assertEquals("not font item old", source.queryFontInfo("old").message())
        assertEquals(1, source.queryFontCount())
    }

    @Test
    fun fontSvgPathsAreKeptByKey() = runBlocking {
        assertEquals(-1, source.insertFontSvg(null))
        assertEquals(1, source.insertFontSvg(FontSvgPath("k", listOf("M0 0"))))
        // The update replaces the whole path list for key k rather than adding to it.
        source.updateFontSvg(FontSvgPath("k", listOf("M1 1", "M2 2")))
        assertEquals(FontSvgPath("k", listOf("M1 1", "M2 2")), source.queryFontSvg("k").getOrThrow())

        source.deleteFontSvg("k")
        // The message keeps its full-width colon, so the string here must match it character for
        // character.
        assertEquals("not font svg key： k", source.queryFontSvg("k").message())
    }

    @Test
    fun otherFontsComeBackReversedWithoutUnreadableRows() = runBlocking {
        val first = FontOtherItem("a", 0, CloudFontInfo("A", "https://fonts.example/a.ttf"), FontOtherExtra("/a"))
        // The second item has a null extra, to show that a missing extra survives the round trip.
        val second = FontOtherItem("b", 1, CloudFontInfo("B", "https://fonts.example/b.ttf"), null)
        assertEquals(1, source.insertOtherFontInfo(first))
        source.insertOtherFontInfo(second)
        // Raw rows go in on the IO dispatcher, past the source. Row bad has a font field that is
        // not JSON, and row c has an extra that is not JSON.
        withContext(Dispatchers.IO) {
            val dao = AppDbHelper.database.fontOtherDao
            dao.save(FontOtherData("bad", 0, "not json", "{}"))
            dao.save(FontOtherData("c", 2, FontsRepository.gson.toJson(CloudFontInfo("C", "u")), "not json"))
        }

        val third = FontOtherItem("c", 2, CloudFontInfo("C", "u"), null)
        // Rows come back reversed, c then b then a. Row bad, whose font cannot be read, is
        // dropped, while c survives with a null extra.
        assertEquals(listOf(third, second, first), source.queryOtherFontInfoList().getOrThrow())
    }
}
