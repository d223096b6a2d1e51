package com.chartboost.heliumsdk.impl

import android.view.View
import com.kk.adpack.config.AdUnit

/**
 * A loaded banner's view, for the caller to add to its layout.
 */
class BannerAdWrapper(val view: View, val oid: String, val adUnit: AdUnit)
