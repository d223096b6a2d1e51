/*
 * Starts rewarded-video loads and turns the SDK's load callbacks into AdUnitAdapter notifications.
 * load() builds an ATRewardVideoAd for the inherited placementId, keeps it in rewardVideoAd,
 * attaches the shared adListener and starts loading. On success the listener wraps the stored ad
 * in a TopOnRewardedAd and hands it to notifyLoaded. On failure it passes the platform message to
 * notifyLoadFailed. The other callbacks only log, because TopOnRewardedAd.show() puts its own
 * listener on the ad.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.kk.adpack.config.AdUnit

class TopOnRewardVideoLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : AdUnitAdapter(
    oid,
    adUnit,
    adUnitListener
) {
    /**
     * One listener object serves every load() call. It reads rewardVideoAd when a callback fires,
     * so a later load() changes which ad gets wrapped.
     */
    private val adListener = object : ATRewardVideoListener {
        override fun onReward(data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onReward() $data"
            }
        }

        override fun onRewardedVideoAdClosed(data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdClosed() $data"
            }
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdFailed() ${error?.fullErrorInfo}"
            }
            // A null error or a null platform message still reports the failure, with an empty
            // reason.
            notifyLoadFailed(error?.platformMSG ?: "")
        }

        override fun onRewardedVideoAdLoaded() {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdLoaded() "
            }
            // Copied into a local because a mutable property can't be smart-cast after the null
            // check. If no ad was ever stored, no listener of this adapter hears of the load.
            val rewardedAd = rewardVideoAd
            if (rewardedAd != null) {
                val loadedAd = TopOnRewardedAd(
                    rewardedAd = rewardedAd,
                    oid = oid,
                    adUnit = adUnit
                )
                notifyLoaded(
                    ad = loadedAd
                )
            }
        }

        override fun onRewardedVideoAdPlayClicked(data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdPlayClicked() $data"
            }
        }

        override fun onRewardedVideoAdPlayEnd(data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdPlayEnd() $data"
            }
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdPlayFailed() ${error?.fullErrorInfo} , info = $data"
            }
        }

        override fun onRewardedVideoAdPlayStart(data: ATAdInfo?) {
            AdLogger.log {
                "TopOnRewardVideoLoader: onRewardedVideoAdPlayStart() $data"
            }
        }
    }

    /**
     * Written only by load(). It stays null until the first call and is replaced by each later
     * call.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null

    override fun load(activity: Activity) {
        // The base class's load runs before the SDK ad exists.
        super.load(activity)
        // Stored before loading so the loaded callback can pick it up
        val ad = ATRewardVideoAd(activity, placementId)
        rewardVideoAd = ad
        // Attached before ad.load() so that every callback of this load reaches adListener.
        ad.setAdListener(adListener)
        ad.load()
    }
}
