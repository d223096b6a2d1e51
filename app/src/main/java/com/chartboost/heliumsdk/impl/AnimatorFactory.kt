/*
 * It returns an array, so one view may get any number of animators.
 */
package com.chartboost.heliumsdk.impl

import android.animation.Animator
import android.view.View

/**
 * Makes the animators that move a view.
 */
interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
