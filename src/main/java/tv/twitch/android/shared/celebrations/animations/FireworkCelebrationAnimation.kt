/*
 * Plays a firework celebration as a series of overlapping bursts, each its own
 * DirectionalConfettiManager emitting from a random point inside the container's animation bounds.
 * animate schedules every burst on MultiConfettiManagerHelper at evenly spaced delays, and the
 * helper reports when all have ended. onConfigurationChanged moves the bursts still tracked to the
 * recomputed bounds.
 */
package tv.twitch.android.shared.celebrations.animations

import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.Utils
import tv.twitch.android.shared.celebrations.model.CelebrationConfig

class FireworkCelebrationAnimation(
    private val container: ViewGroup,
    private val config: CelebrationConfig,
    private val generator: ConfettoGenerator
) : CelebrationsAnimator.CelebrationAnimation {

    private val multiConfettiHelper = MultiConfettiManagerHelper(container)
    private val animationBounds = AnimationBounds(container, PADDING_REF_DISPLAY_DIMENS_PERCENT)

    override fun animate() {
        // Counts the bursts so that the last one, starting at (count - 1) * delay and running
        // animationDurationMs, ends by totalDurationMs. For example, total 3000, duration 1000 and
        // delay 500 give (3000 - 1000 + 500) / 500 = 5 bursts, starting at 0, 500, 1000, 1500 and
        // 2000 ms.
        val animationsCount =
            (config.totalDurationMs - config.animationDurationMs + config.animationDelayMs) / config.animationDelayMs

        for (i in 0 until animationsCount) {
            val delay = i * config.animationDelayMs
            val confettiManager = createFireworkConfettiManager(
                config,
                generator,
                animationBounds
            )

            // Each manager is registered in the helper's set here, when it is scheduled, rather
            // than when its delayed start runs.
            multiConfettiHelper.animateConfettiManager(confettiManager, delay)
        }
    }

    override fun onConfigurationChanged() {
        animationBounds.updateBounds()
        multiConfettiHelper.updateConfettiManagers { confettiManagers ->
            confettiManagers.forEach { manager ->
                (manager as DirectionalConfettiManager).apply {
                    setBound(animationBounds.getDisplayBounds())
                    val randomPoint = animationBounds.getRandomPoint()
                    // Each tracked burst gets a fresh random source point within the new bounds,
                    // so later confetti spawn inside the resized area.
                    setSourceOverride(ConfettiSource(randomPoint.first, randomPoint.second))
                }
            }
        }
    }

    override fun registerAnimationCompletedListener(listener: () -> Unit) {
        multiConfettiHelper.onAnimationsCompleted = listener
    }

    private fun createFireworkConfettiManager(
        config: CelebrationConfig,
        generator: ConfettoGenerator,
        displayBounds: AnimationBounds
    ): ConfettiManager {
        val randomPoint = displayBounds.getRandomPoint()
        val confettiSource = ConfettiSource(randomPoint.first, randomPoint.second)
        val bounds = displayBounds.getDisplayBounds()

        return DirectionalConfettiManager(container.context, generator, confettiSource, container)
            .setSpeedX(config.xSpeedPxPerSec)
            .setSpeedY(config.ySpeedPxPerSec)
            .setDirection(config.minDirectionDeg, config.maxDirectionDeg)
            .setTTL(config.animationDurationMs)
            .setNumInitialCount(config.initialCount)
            .setEmissionDuration(config.emissionDurationMs)
            .setEmissionRate(config.emissionRatePerSec)
            .setBound(bounds)
            .setInitialRotation(DEFAULT_ROTATION_DEGREES, DEFAULT_ROTATION_DEGREES)
            .setRotationalAcceleration(360f, 180f)
            .setTargetRotationalVelocity(360f)
            .enableFadeOut(Utils.getDefaultAlphaInterpolator())
    }

    companion object {
        private const val DEFAULT_ROTATION_DEGREES = 180

        private const val PADDING_REF_DISPLAY_DIMENS_PERCENT = 0.2f
    }
}
