/*
 * Builder setters return the Builder for chaining and write straight into the view's fields and
 * paint. start runs a ValueAnimator from 0 to 1 whose updates store fraction and redraw. onDraw
 * scales the circle's radius by fraction and its alpha by 1 - fraction, and draws only while an
 * animator exists.
 */
package com.qisi.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws a stroke circle that grows from the centre to the radius and fades, as [builder] sets it.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val builder = Builder()

    /**
     * Stroke style draws a ring, not a filled disc.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private var color = Color.WHITE

    private var radius = 0

    private var fraction = 0f

    private var animator: ValueAnimator? = null

    inner class Builder {
        private var duration = 0L
        private var startDelay = 0L
        /**
         * These are extra plays after the first, as ValueAnimator counts them; 2 plays three
         * times.
         */
        private var repeatCount = 0
        private var onFinish: (() -> Unit)? = null

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setStartDelay(startDelay: Long) = apply { this.startDelay = startDelay }

        fun setRepeatCount(repeatCount: Int) = apply { this.repeatCount = repeatCount }

        fun setStrokeWidth(strokeWidth: Int) = apply { paint.strokeWidth = strokeWidth.toFloat() }

        fun setRadius(radius: Int) = apply { this@RippleView.radius = radius }

        fun setColor(color: Int) = apply { this@RippleView.color = color }

        fun setOnFinishListener(listener: () -> Unit) = apply { onFinish = listener }

        /**
         * Plays the ripple once and then repeatCount more times; the finish listener runs at the
         * end.
         */
        fun start() {
            // Cancels a running ripple first, without its finish listener, so only one animator
            // drives fraction.
            stopRipple()
            animator = ValueAnimator.ofFloat(0f, 1f).also {
                it.duration = duration
                it.startDelay = startDelay
                it.repeatCount = repeatCount
                it.addUpdateListener { anim ->
                    fraction = anim.animatedValue as Float
                    invalidate()
                }
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The animator is cleared before invalidate so the redraw draws nothing,
                        // then the finish listener runs.
                        animator = null
                        invalidate()
                        onFinish?.invoke()
                    }
                })
                it.start()
            }
        }
    }

    /**
     * Ends the ripple without calling the finish listener.
     */
    fun stopRipple() {
        animator?.let {
            animator = null
            // Listeners go before cancel, since cancel would call onAnimationEnd and with it the
            // finish listener.
            it.removeAllListeners()
            it.cancel()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null) return
        // Color is set first, since setting color overwrites alpha. Alpha 255 at fraction 0.4
        // gives 153, with a circle of 0.4 × radius.
        paint.color = color
        paint.alpha = (Color.alpha(color) * (1 - fraction)).toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius * fraction, paint)
    }
}
