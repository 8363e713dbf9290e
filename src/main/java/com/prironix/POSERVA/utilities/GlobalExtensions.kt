/*
 * Fades a view between two alpha values using a repeating AlphaAnimation.
 */
package com.prironix.POSERVA.utilities

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.blink(
    times: Int = Animation.INFINITE,
    duration: Long = 50L,
    offset: Long = 20L,
    minAlpha: Float = 0.0f,
    maxAlpha: Float = 1.0f,
    repeatMode: Int = Animation.REVERSE
) {
    // With the defaults, the view blinks without end, fading 0 to 1 and back in 50 ms steps after
    // a 20 ms delay, until another animation replaces it.
    startAnimation(AlphaAnimation(minAlpha, maxAlpha).also {
        it.duration = duration
        it.startOffset = offset
        it.repeatMode = repeatMode
        it.repeatCount = times
    })
}
