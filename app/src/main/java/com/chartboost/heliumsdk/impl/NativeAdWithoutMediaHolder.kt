/*
 * Wraps an inflated native-ad layout that has no media slot and exposes its title, body,
 * call-to-action and icon views as NativeAdHolder properties. The create factory inflates the
 * binding for a parent, and the constructor reads each view from it once.
 */
package com.chartboost.heliumsdk.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.qisiemoji.inputmethod.databinding.NativeAdWithoutMedia8Binding

class NativeAdWithoutMediaHolder(binding: NativeAdWithoutMedia8Binding) :
    NativeAdHolder {
    override val root: View = binding.root
    override val adView: NativeAdView = binding.adView
    override val titleView: TextView = binding.titleTV
    override val bodyView: TextView = binding.bodyTV
    override val ctaView: TextView = binding.ctaTV
    override val iconView: ImageView = binding.iconIV
    /**
     * This layout has no media, advertiser, rating, price or store views, so these stay null and
     * callers must allow for that.
     */
    override val mediaView: MediaView? = null
    override val advertiserView: TextView? = null
    override val ratingBar: RatingBar? = null
    override val priceView: TextView? = null
    override val storeView: TextView? = null

    companion object {
        fun create(parent: ViewGroup): NativeAdWithoutMediaHolder {
            // With attachToRoot false, the parent only supplies layout params, and the caller adds
            // root itself.
            val binding = NativeAdWithoutMedia8Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return NativeAdWithoutMediaHolder(binding)
        }
    }
}
