// Written as Android's view binding generates it for res/layout/own_font_icon_animate_effect.xml.
package com.qisiemoji.inputmethod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.qisi.widget.RippleView;
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R;

/**
 * The layout's root is the RippleView itself, so rootView and rippleView are one object.
 */
public final class OwnFontIconAnimateEffectBinding {
  private final RippleView rootView;

  public final RippleView rippleView;

  private OwnFontIconAnimateEffectBinding(RippleView rootView, RippleView rippleView) {
    this.rootView = rootView;
    this.rippleView = rippleView;
  }

  public RippleView getRoot() {
    return rootView;
  }

  public static OwnFontIconAnimateEffectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OwnFontIconAnimateEffectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and then it must be
    // non-null.
    View root = inflater.inflate(R.layout.own_font_icon_animate_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OwnFontIconAnimateEffectBinding bind(View rootView) {
    // There are no child ids to look up, so the only checks are a null root and the cast, where a
    // root of another type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RippleView rippleView = (RippleView) rootView;
    return new OwnFontIconAnimateEffectBinding(rippleView, rippleView);
  }
}
