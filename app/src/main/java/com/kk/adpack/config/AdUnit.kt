package com.kk.adpack.config

/**
 * An ad unit's config: [value] is the placement id, shown under [scenarioId], served through
 * [channel].
 */
data class AdUnit(val value: String, val scenarioId: String?, val channel: String)
