// Stand-in for the TopOn SDK (not served here): a load with a blank placement id fails, any other
// makes the ad ready; show plays it at once (start, reward, end, closed), after which it is no
// longer ready, or reports a play failure on a finishing activity. It plays no video.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.onMainThread

class ATRewardVideoAd(context: Context, private val placementId: String) {

    private var listener: ATRewardVideoListener? = null

    var isAdReady = false
        private set

    fun setAdListener(listener: ATRewardVideoListener) {
        this.listener = listener
    }

    fun load() {
        onMainThread {
            if (placementId.isBlank()) {
                listener?.onRewardedVideoAdFailed(AdError("placement id is blank"))
            } else {
                isAdReady = true
                listener?.onRewardedVideoAdLoaded()
            }
        }
    }

    fun show(activity: Activity, scenario: String?) {
        val info = ATAdInfo(placementId, scenario)
        onMainThread {
            val listener = listener ?: return@onMainThread
            if (activity.isFinishing) {
                listener.onRewardedVideoAdPlayFailed(AdError("activity is finishing"), info)
            } else {
                isAdReady = false
                listener.onRewardedVideoAdPlayStart(info)
                listener.onReward(info)
                listener.onRewardedVideoAdPlayEnd(info)
                listener.onRewardedVideoAdClosed(info)
            }
        }
    }

    companion object {
        /**
         * The SDK counts scenario entries for its reports; there are none here.
         */
        fun entryAdScenario(placementId: String, scenarioId: String?) {
        }
    }
}
