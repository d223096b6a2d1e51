/*
 * Builds one animator that slides a view up from one measured height below its resting place to
 * zero translation, slowing down over 400 ms.
 */
package com.chartboost.heliumsdk.impl

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class BottomSlideAnimator : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        // measuredHeight is read at call time, so an unmeasured view starts at 0 and barely moves.
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.3f)
            }
        )
    }
}
