// Written as Android's view binding generates it for res/layout/native_ad_without_media_8.xml.
package com.qisiemoji.inputmethod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R;

/**
 * Holds the views of native_ad_without_media_8, found once by id, so callers reach them as fields
 * instead of calling findViewById again. The root is itself the NativeAdView.
 */
public final class NativeAdWithoutMedia8Binding {
  private final NativeAdView rootView;

  public final NativeAdView adView;

  public final TextView bodyTV;

  public final TextView ctaTV;

  public final ImageView iconIV;

  public final TextView titleTV;

  private NativeAdWithoutMedia8Binding(NativeAdView rootView, NativeAdView adView, TextView bodyTV,
      TextView ctaTV, ImageView iconIV, TextView titleTV) {
    this.rootView = rootView;
    this.adView = adView;
    this.bodyTV = bodyTV;
    this.ctaTV = ctaTV;
    this.iconIV = iconIV;
    this.titleTV = titleTV;
  }

  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeAdWithoutMedia8Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdWithoutMedia8Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added by hand below. parent
    // must therefore be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.native_ad_without_media_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdWithoutMedia8Binding bind(View rootView) {
    int id;
    // Inside this labelled block, each missing view breaks out with id still holding its id, so
    // the single throw below can name it in the message.
    missingId: {
      // The root must itself be the NativeAdView, so a layout whose root has another type fails
      // here with ClassCastException rather than with the missing-id error.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.bodyTV;
      TextView bodyTV = rootView.findViewById(id);
      if (bodyTV == null) {
        break missingId;
      }

      id = R.id.ctaTV;
      TextView ctaTV = rootView.findViewById(id);
      if (ctaTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new NativeAdWithoutMedia8Binding((NativeAdView) rootView, adView, bodyTV, ctaTV,
          iconIV, titleTV);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
