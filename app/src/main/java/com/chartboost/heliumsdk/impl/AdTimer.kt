package com.chartboost.heliumsdk.impl

import kotlin.time.Duration

/**
 * Every property is nullable, so callers must handle a timer reporting none.
 */
interface AdTimer {
    val isActive: Boolean?

    val interval: Duration?

    val progress: Double?

    /** Executes the timer task; does nothing by default. */
    suspend fun execute() {}
}
