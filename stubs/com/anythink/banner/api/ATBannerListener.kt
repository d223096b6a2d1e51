// Stand-in for the TopOn SDK (not served here).
package com.anythink.banner.api

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Unlike TopOn, clicked, close, refresh never fire.
 */
interface ATBannerListener {
    fun onBannerLoaded()
    fun onBannerFailed(e: AdError?)
    fun onBannerClicked(entity: ATAdInfo)
    fun onBannerShow(entity: ATAdInfo)
    fun onBannerClose(entity: ATAdInfo)
    fun onBannerAutoRefreshed(entity: ATAdInfo)
    fun onBannerAutoRefreshFail(e: AdError?)
}
