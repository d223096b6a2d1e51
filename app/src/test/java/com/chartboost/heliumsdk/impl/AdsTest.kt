/*
 * Robolectric tests of the ad adapters that record every listener and show callback as a string in
 * events, so each test checks the exact order of calls. Results may arrive through the main
 * looper, so each test idles it before asserting. Impressions are counted from ShadowLog lines
 * under AdLogger.TAG that start with "impression", matching ImpressionTracker's messages.
 */
package com.chartboost.heliumsdk.impl

import android.app.Activity
import android.os.Looper.getMainLooper
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView
import com.kk.adpack.config.AdUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val unit = AdUnit("placement", "scenario", "topon")
    private val events = mutableListOf<String>()
    private var loaded: Any? = null

    private val listener = object : AdUnitListener {
        override fun onAdLoaded(oid: String, ad: Any) {
            events.add("loaded $oid")
            loaded = ad
        }

        override fun onAdLoadFailed(oid: String, message: String) {
            events.add("failed $oid: $message")
        }
    }

    private val callback = object : ShowCallback {
        override fun onAdShowed() {
            events.add("showed")
        }

        override fun onReward() {
            events.add("reward")
        }

        override fun onAdClosed() {
            events.add("closed")
        }

        override fun onAdFailedToShow(message: String) {
            events.add("failed to show: $message")
        }
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun impressions() = ShadowLog.getLogsForTag(AdLogger.TAG).count { it.msg.startsWith("impression") }

    @Test
    fun bannerLoadsAtFullWidthAndTracksItsShow() {
        TopOnBannerAd("oid", unit, listener).load(activity)
        idle()

        val view = (loaded as BannerAdWrapper).view as ATBannerView
        val width = activity.resources.displayMetrics.widthPixels
        // The expected height keeps the width divided by 6.4. A 1080-pixel screen gives 1080 / 6.4
        // = 168.75, which truncates to 168.
        val height = (width / 6.4f).toInt()
        assertEquals(listOf("loaded oid"), events)
        assertEquals(width to height, view.layoutParams.width to view.layoutParams.height)
        assertEquals(mapOf("key_width" to width, "key_height" to height), view.localExtras)

        assertEquals(0, impressions())
        // No impression is logged until the banner view is attached and the looper runs.
        activity.setContentView(view)
        idle()
        assertEquals(1, impressions())
    }

    @Test
    fun blankPlacementFailsWithItsMessage() {
        // A space-only id and an empty id both count as blank, and each failure names its own oid.
        TopOnBannerAd("banner", AdUnit(" ", null, "topon"), listener).load(activity)
        TopOnRewardVideoLoader("video", AdUnit("", null, "topon"), listener).load(activity)
        idle()

        assertEquals(listOf("failed banner: placement id is blank", "failed video: placement id is blank"), events)
        assertNull(loaded)
    }

    @Test
    fun rewardedVideoShowsOnceInOrder() {
        TopOnRewardVideoLoader("oid", unit, listener).load(activity)
        idle()
        val ad = loaded as TopOnRewardedAd

        ad.show(activity, callback)
        idle()
        assertEquals(listOf("loaded oid", "showed", "reward", "closed"), events)
        assertEquals(1, impressions())

        // A second show on the same ad fails instead of replaying; drop(4) skips the first run's
        // four events.
        ad.show(activity, callback)
        idle()
        assertEquals("failed to show: ad is not ready", events.drop(4).single())
    }

    @Test
    fun rewardedVideoPlayFailureReachesTheCallback() {
        TopOnRewardVideoLoader("oid", unit, listener).load(activity)
        idle()
        // With the activity finishing, show must report only a failure, with no showed or closed
        // event.
        activity.finish()

        (loaded as TopOnRewardedAd).show(activity, callback)
        idle()
        assertEquals(listOf("loaded oid", "failed to show: activity is finishing"), events)
    }

    @Test
    fun nativeHolderInflatesWithoutAttaching() {
        val parent = FrameLayout(activity)
        val holder = NativeAdWithoutMediaHolder.create(parent)

        // Zero children shows that create inflated against parent without attaching to it.
        assertEquals(0, parent.childCount)
        assertTrue(holder.root === holder.adView)
        // Each text and icon view must sit directly inside the NativeAdView.
        assertEquals(setOf(holder.adView), setOf(holder.titleView.parent, holder.bodyView.parent, holder.ctaView.parent, holder.iconView.parent))
        // The elvis chain is null only when every media, advertiser, rating, price and store view
        // is null.
        assertNull(holder.mediaView ?: holder.advertiserView ?: holder.ratingBar ?: holder.priceView ?: holder.storeView)
    }
}
