package tv.twitch.android.shared.celebrations.animations

import android.graphics.Bitmap
import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.Utils
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import androidx.core.content.ContextCompat
import java.util.Random
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.shared.celebrations.R.string
import tv.twitch.android.shared.celebrations.model.CelebrationConfig

/**
 * Builds celebration animations whose confetti is made from supplied bitmaps.
 */
class CelebrationsAnimator(val container: ViewGroup) {
    /**
     * Generate a celebration animation given a list of bitmaps that
     * should make up the confetti. This will return an object that you
     * can use to start the animation and listen for its completion.
     */
    fun generateAnimation(
        celebrationConfig: CelebrationConfig,
        bitmaps: List<Bitmap>,
    ): CelebrationAnimation {
        // Each animation gets its own generator that picks its confetti from this bitmap list.
        val generator = createConfettiGenerator(bitmaps)
        return FireworkCelebrationAnimation(container, celebrationConfig, generator)
    }

    private fun createConfettiGenerator(bitmaps: List<Bitmap>): ConfettoGenerator =
        object : ConfettoGenerator {
            // Fallback confetto used when no random source is supplied
            private val defaultBitmap by lazy {
                // Lazy, so the triangle bitmap is built only on the fallback path and at most once
                // per generator.
                Utils.createTriangleBitmap(
                    ContextCompat.getColor(container.context, color.fill_success_new),
                    container.context.resources.getDimensionPixelSize(dimen.celebration_asset_size))
            }

            override fun generateConfetto(random: Random?): Confetto {
                return if (random != null) {
                    // bitmaps must not be empty, since nextInt(0) throws IllegalArgumentException.
                    val confettoIndex = random.nextInt(bitmaps.size)
                    BitmapConfetto(bitmaps[confettoIndex])
                } else {
                    // Reports the missing random source, then keeps the animation going with the
                    // default triangle confetto.
                    CrashReporterUtil.throwDebugAndLogProd(string.failed_to_generate_confetti)
                    BitmapConfetto(defaultBitmap)
                }
            }
        }

    /**
     * Handle various events that may be sent to a celebration animation.
     */
    interface CelebrationAnimation {
        /** Start an animation. */
        fun animate()

        /** Handle configuration changes such as device rotation. */
        fun onConfigurationChanged()

        /** Register to be notified when the animation ends. */
        fun registerAnimationCompletedListener(listener: () -> Unit)
    }
}
