/*
 * AdsTest expects onAdShowed, onReward, then onAdClosed, or onAdFailedToShow alone.
 */
package com.chartboost.heliumsdk.impl

/**
 * The caller's callback for one show.
 */
interface ShowCallback {
    fun onAdShowed()

    fun onReward()

    fun onAdClosed()

    fun onAdFailedToShow(message: String)
}
