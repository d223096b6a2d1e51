/*
 * A subclass overrides load and calls super, which logs the request, then reports through
 * notifyLoaded or notifyLoadFailed. Both of those pass this adapter's oid to the listener.
 * placementId and scenario are read from adUnit on each access.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import com.kk.adpack.config.AdUnit

/**
 * Loads one ad unit and reports the outcome to the caller's listener.
 */
abstract class AdUnitAdapter(
    val oid: String,
    val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener
) {
    val placementId: String
        get() = adUnit.value

    val scenario: String?
        get() = adUnit.scenarioId

    open fun load(activity: Activity) {
        AdLogger.log { "${javaClass.simpleName}: load() oid = $oid, placementId = $placementId" }
    }

    protected fun notifyLoaded(ad: Any) {
        adUnitListener.onAdLoaded(oid, ad)
    }

    protected fun notifyLoadFailed(message: String) {
        adUnitListener.onAdLoadFailed(oid, message)
    }
}
