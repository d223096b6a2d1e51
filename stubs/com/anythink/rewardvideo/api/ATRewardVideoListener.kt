// Stand-in for the TopOn SDK (not served here).
package com.anythink.rewardvideo.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Unlike TopOn, the stub never fires play clicked.
 */
interface ATRewardVideoListener {
    fun onReward(data: ATAdInfo?)
    fun onRewardedVideoAdClosed(data: ATAdInfo?)
    fun onRewardedVideoAdFailed(error: AdError?)
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdPlayClicked(data: ATAdInfo?)
    fun onRewardedVideoAdPlayEnd(data: ATAdInfo?)
    fun onRewardedVideoAdPlayFailed(error: AdError?, data: ATAdInfo?)
    fun onRewardedVideoAdPlayStart(data: ATAdInfo?)
}
