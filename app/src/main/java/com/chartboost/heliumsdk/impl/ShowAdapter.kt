/*
 * A subclass holds the loaded platform ad in platformAd and reports each show through the
 * ShowCallback it is given. channel comes from adUnit.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import com.kk.adpack.config.AdUnit

/**
 * A loaded ad, [platformAd] being the platform's, that can be shown.
 */
abstract class ShowAdapter(
    val platformAd: Any,
    val oid: String,
    val adUnit: AdUnit
) {
    val channel: String
        get() = adUnit.channel

    abstract fun show(activity: Activity, showCallback: ShowCallback)
}
