/*
 * Both methods log at INFO through AdLogger with an "impression" prefix, which AdsTest counts. The
 * ad info is written through its toString.
 */
package com.chartboost.heliumsdk.impl

import com.anythink.core.api.ATAdInfo

/**
 * Records each ad impression on Android's log.
 */
object ImpressionTracker {

    fun track(oid: String, info: ATAdInfo) {
        AdLogger.info { "impression: oid = $oid, info = $info" }
    }

    fun trackImpression(kkChannel: String, info: ATAdInfo?) {
        AdLogger.info { "impression: channel = $kkChannel, info = $info" }
    }
}
