/*
 * Wraps a loaded ATRewardVideoAd and shows it, passing the SDK's playback callbacks on to the
 * caller's ShowCallback. show() replaces the ad's listener with a new ShowListener bound to that
 * callback. It then logs the request, enters the ad scenario, and shows the ad with its scenario
 * id. ShowListener forwards reward, close, playback start and playback failure to the callback. On
 * playback start it also records an impression using the ad's channel. Every callback logs through
 * AdLogger by passing a small function object whose invoke() builds the message text.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.kk.adpack.config.AdUnit

class TopOnRewardedAd(
    private val rewardedAd: ATRewardVideoAd,
    oid: String,
    adUnit: AdUnit
) : ShowAdapter(
    platformAd = rewardedAd,
    oid = oid,
    adUnit = adUnit
) {

    /**
     * Each call installs a fresh ShowListener in place of any earlier one, including the loader's
     * listener. From then on, load-phase callbacks for this ad are only logged.
     */
    override fun show(
        activity: Activity,
        showCallback: ShowCallback
    ) {
        rewardedAd.setAdListener(
            ShowListener(
                callback = showCallback,
                ad = this
            )
        )
        // Both values come from the ad unit and feed the request log as well as the scenario entry
        // below.
        val placement = adUnit.value
        val scenarioId = adUnit.scenarioId
        AdLogger.log(
            ShowListener.ShowRequestLog(
                value = placement,
                scenarioId = scenarioId
            )
        )
        // This runs before the readiness check, so the scenario is entered even when show() then
        // reports that the ad is not ready.
        ATRewardVideoAd.entryAdScenario(placement, scenarioId)
        // When the ad is not ready, nothing is shown and showCallback hears of the failure.
        if (rewardedAd.isAdReady)
            rewardedAd.show(activity, scenarioId)
        else
            showCallback.onAdFailedToShow("ad is not ready")
    }

    /**
     * Keeps the outer ad only so that it can read its channel for impression tracking.
     */
    private class ShowListener(
        private val callback: ShowCallback,
        private val ad: TopOnRewardedAd
    ) : ATRewardVideoListener {
        override fun onReward(data: ATAdInfo?) {
            AdLogger.log(
                ShowRewardLog(
                    info = data
                )
            )
            // The reward is forwarded the moment the SDK grants it, apart from onAdClosed.
            callback.onReward()
        }

        override fun onRewardedVideoAdClosed(data: ATAdInfo?) {
            AdLogger.log(
                ShowClosedLog(
                    info = data
                )
            )
            callback.onAdClosed()
        }

        /**
         * After show() has replaced the listener, load failures reach only the log. The caller
         * learns of display problems through onRewardedVideoAdPlayFailed.
         */
        override fun onRewardedVideoAdFailed(error: AdError?) {
            AdLogger.log(
                ShowFailedLog(
                    error = error
                )
            )
        }

        override fun onRewardedVideoAdLoaded() {
            AdLogger.log(
                ShowLoadedLog
            )
        }

        override fun onRewardedVideoAdPlayClicked(data: ATAdInfo?) {
            AdLogger.log(
                ShowPlayClickedLog(
                    info = data
                )
            )
        }

        override fun onRewardedVideoAdPlayEnd(data: ATAdInfo?) {
            AdLogger.log(
                ShowPlayEndLog(
                    info = data
                )
            )
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, data: ATAdInfo?) {
            AdLogger.log(
                ShowPlayFailedLog(
                    error = error,
                    info = data
                )
            )
            // Uses the same empty-string fallback as load failures when the error or its message
            // is null.
            callback.onAdFailedToShow(error?.platformMSG ?: "")
        }

        override fun onRewardedVideoAdPlayStart(data: ATAdInfo?) {
            AdLogger.log(
                ShowPlayStartLog(
                    info = data
                )
            )
            // Fires when playback starts, not when show() is called. onAdShowed is sent before the
            // impression is tracked.
            callback.onAdShowed()
            ImpressionTracker.trackImpression(
                kkChannel = ad.channel,
                info = data
            )
        }

        /**
         * Unlike the other log classes it is not private, because show() in the outer class builds
         * it, and Kotlin hides a nested class's private members from its enclosing class.
         */
        class ShowRequestLog(
            private val value: String?,
            private val scenarioId: String?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: show() placementId: $value , scenarioId: $scenarioId"
            }
        }

        private class ShowRewardLog(
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onReward() $info"
            }
        }

        private class ShowClosedLog(
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdClosed() $info"
            }
        }

        private class ShowFailedLog(
            private val error: AdError?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdFailed() ${error?.printStackTrace()}"
            }
        }

        /**
         * An object rather than a class, because its message captures no data.
         */
        private object ShowLoadedLog : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdLoaded() "
            }
        }

        private class ShowPlayClickedLog(
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdPlayClicked() $info"
            }
        }

        private class ShowPlayEndLog(
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdPlayEnd() $info"
            }
        }

        private class ShowPlayFailedLog(
            private val error: AdError?,
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdPlayFailed() ${error?.printStackTrace()} , info = $info"
            }
        }

        private class ShowPlayStartLog(
            private val info: ATAdInfo?
        ) : () -> String {
            override fun invoke(): String {
                return "TopOn-RewardedVideoAd: onRewardedVideoAdPlayStart() $info"
            }
        }
    }
}
