/*
 * Each method is one Gson call on FontsRepository.gson. Malformed JSON makes Gson throw
 * JsonSyntaxException, which reaches the caller.
 */
package com.chartboost.heliumsdk.impl

import com.google.gson.reflect.TypeToken
import com.qisi.handwriting.model.other.FontOtherExtra
import com.qisi.handwriting.model.path.CharInfo
import com.qisi.handwriting.model.path.FontInfoExtra

/**
 * Reads the JSON that FontsDBSource stores through FontsRepository.gson.
 */
object FontJsonConverter {

    fun toCharInfoList(json: String): List<CharInfo> {
        // The TypeToken keeps the List's element type, which erasure would drop, so Gson builds
        // CharInfo objects.
        return FontsRepository.gson.fromJson(json, object : TypeToken<List<CharInfo>>() {}.type)
    }

    /**
     * Empty or "null" JSON gives the default extra.
     */
    fun toFontInfoExtra(json: String): FontInfoExtra {
        return FontsRepository.gson.fromJson(json, FontInfoExtra::class.java) ?: FontInfoExtra()
    }

    fun toPathList(json: String): List<String> {
        return FontsRepository.gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * Gson gives null for empty or "null" JSON, so callers must handle a missing extra.
     */
    fun toFontOtherExtra(json: String): FontOtherExtra? {
        return FontsRepository.gson.fromJson(json, FontOtherExtra::class.java)
    }
}
