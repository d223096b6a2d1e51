// Stand-in for the TopOn SDK (not served here): a load with a blank placement id fails, any other
// succeeds; a loaded banner reports its show once it is attached to a window. It shows no ad.
package com.anythink.banner.api

import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.onMainThread

class ATBannerView(context: Context) : FrameLayout(context) {

    private var placementId = ""
    private var scenario: String? = null
    private var listener: ATBannerListener? = null
    private var loaded = false

    var localExtras: Map<String, Any?> = emptyMap()
        private set

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
    }

    fun setScenario(scenario: String?) {
        this.scenario = scenario
    }

    fun setLocalExtra(map: Map<String, Any?>) {
        localExtras = map
    }

    fun setBannerAdListener(listener: ATBannerListener) {
        this.listener = listener
    }

    fun loadAd() {
        onMainThread {
            if (placementId.isBlank()) {
                listener?.onBannerFailed(AdError("placement id is blank"))
            } else {
                loaded = true
                listener?.onBannerLoaded()
                if (isAttachedToWindow) reportShow()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) reportShow()
    }

    private fun reportShow() {
        listener?.onBannerShow(ATAdInfo(placementId, scenario))
    }
}
