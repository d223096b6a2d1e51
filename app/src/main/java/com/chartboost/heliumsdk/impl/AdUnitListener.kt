/*
 * The oid passed back lets one listener tell several adapters' loads apart.
 */
package com.chartboost.heliumsdk.impl

/**
 * The caller's listener for an ad unit's load, told the caller's oid.
 */
interface AdUnitListener {
    fun onAdLoaded(oid: String, ad: Any)

    fun onAdLoadFailed(oid: String, message: String)
}
