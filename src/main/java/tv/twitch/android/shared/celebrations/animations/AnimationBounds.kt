package tv.twitch.android.shared.celebrations.animations

import android.graphics.Rect
import android.view.ViewGroup
import kotlin.random.Random

/**
 * The area of [container] an animation runs in, and random start points inside it kept
 * [paddingPercent] of the width/height away from each edge.
 */
class AnimationBounds(private val container: ViewGroup, private val paddingPercent: Float) {
    private var bounds = Rect()

    init {
        updateBounds()
    }

    /** Re-reads the container's size (after a layout change). */
    fun updateBounds() {
        bounds = Rect(0, 0, container.width, container.height)
    }

    fun getDisplayBounds(): Rect = Rect(bounds)

    fun getRandomPoint(): Pair<Int, Int> {
        val padX = (bounds.width() * paddingPercent).toInt()
        val padY = (bounds.height() * paddingPercent).toInt()
        return randomIn(bounds.left + padX, bounds.right - padX) to randomIn(bounds.top + padY, bounds.bottom - padY)
    }

    private fun randomIn(from: Int, until: Int) = if (until > from) Random.nextInt(from, until) else from
}
