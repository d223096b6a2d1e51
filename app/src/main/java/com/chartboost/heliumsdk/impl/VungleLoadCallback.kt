/*
 * Receives the result of a load, either a VungleError through onError or success through
 * onSuccess.
 */
package com.chartboost.heliumsdk.impl

interface VungleLoadCallback {
    fun onError(vungleError: VungleError)
    fun onSuccess()
}
