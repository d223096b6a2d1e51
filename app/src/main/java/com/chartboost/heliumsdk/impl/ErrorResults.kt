/*
 * Builds a failed Result from a plain message, wrapped in a generic Exception.
 */
package com.chartboost.heliumsdk.impl

object ErrorResults {
    /**
     * A failed Result whose exception carries the message.
     */
    fun <T> failure(message: String): Result<T> = Result.failure(Exception(message))
}
