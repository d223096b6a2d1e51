/*
 * Ad-binding code gets one shape for every native layout: root and adView are never null, and the
 * nullable views let a layout leave parts out. In NativeAdWithoutMediaHolder, AdsTest finds root
 * and adView to be the same view.
 */
package com.chartboost.heliumsdk.impl

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The views of a native ad's layout; a layout without one of them gives null.
 */
interface NativeAdHolder {
    val root: View
    val adView: NativeAdView
    val titleView: TextView?
    val bodyView: TextView?
    val ctaView: TextView?
    val iconView: ImageView?
    val mediaView: MediaView?
    val advertiserView: TextView?
    val ratingBar: RatingBar?
    val priceView: TextView?
    val storeView: TextView?
}
