/*
 * Loads a banner into an ATBannerView sized to the screen width and reports the outcome through
 * the AdUnitAdapter notify methods. load creates the view and keeps it. The shared bannerListener
 * then wraps that same view on success and reports the platform message on failure. It also
 * records an impression through ImpressionTracker on each show or auto-refresh.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.kk.adpack.config.AdUnit

class TopOnBannerAd(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener) :
    AdUnitAdapter(oid, adUnit, adUnitListener) {

    private var bannerView: ATBannerView? = null

    override fun load(activity: Activity) {
        super.load(activity)
        // Each call creates a new view and replaces the stored reference, which onBannerLoaded
        // later wraps.
        val bannerView = ATBannerView(activity)
        this.bannerView = bannerView
        bannerView.setPlacementId(placementId)
        bannerView.setScenario(scenario)
        bannerView.visibility = View.VISIBLE
        // Full screen width, height at a 6.4:1 aspect ratio
        val w = activity.resources.displayMetrics.widthPixels
        // On a 1080-pixel-wide screen, h = 1080 / 6.4 = 168.75, truncated to 168.
        val h = (w / 6.4f).toInt()
        bannerView.layoutParams = FrameLayout.LayoutParams(w, h)
        val map = HashMap<String, Any?>()
        map["key_width"] = w
        map["key_height"] = h
        bannerView.let {
            it.setLocalExtra(map)
            // The listener is attached before loadAd. bannerListener is a property initializer, so
            // it is already set when load runs.
            it.setBannerAdListener(bannerListener)
            it.loadAd()
        }
    }

    private val bannerListener = object : ATBannerListener {
        override fun onBannerLoaded() {
            AdLogger.info { "TopOnBannerLoader: onBannerLoaded() " }
            bannerView?.let {
                notifyLoaded(BannerAdWrapper(it, oid, adUnit))
            }
        }

        override fun onBannerFailed(e: AdError?) {
            AdLogger.info { "TopOnBannerLoader: onBannerFailed() error = ${e?.printStackTrace()}" }
            // A null error or null message is reported as an empty string.
            notifyLoadFailed(e?.platformMSG ?: "")
        }

        override fun onBannerClicked(entity: ATAdInfo) {
            AdLogger.info { "TopOnBannerLoader: onBannerClicked() " }
        }

        override fun onBannerShow(entity: ATAdInfo) {
            AdLogger.info { "TopOnBannerLoader: onBannerShow() " }
            notifyShown(oid, entity)
        }

        override fun onBannerClose(entity: ATAdInfo) {
            AdLogger.info { "TopOnBannerLoader: onBannerClose() info = $entity" }
        }

        // An auto-refresh also counts as a show, so each refreshed banner records an impression.
        override fun onBannerAutoRefreshed(entity: ATAdInfo) {
            AdLogger.info { "TopOnBannerLoader: onBannerAutoRefreshed() info = $entity" }
            notifyShown(oid, entity)
        }

        override fun onBannerAutoRefreshFail(e: AdError?) {
            AdLogger.info { "TopOnBannerLoader: onBannerAutoRefreshFail() error = ${e?.printStackTrace()}" }
        }
    }

    private fun notifyShown(oid: String, entity: ATAdInfo) {
        ImpressionTracker.track(oid, entity)
    }
}
