/*
 * Plays a rain of confetti from a source line along the top edge of the container, using one
 * DirectionalConfettiManager built when the object is created. None of the directional setters are
 * called, so the parent's vertical velocity and rotation settings drive the motion, and the
 * subclass only serves to swap the source when the configuration changes. animate and terminate
 * forward to that manager, and a registered listener is called when its animation ends.
 */
package tv.twitch.android.shared.celebrations.animations

import android.view.ViewGroup
import android.view.animation.Interpolator
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.Confetto
import tv.twitch.android.shared.celebrations.model.RainfallConfig

class RainfallAnimation(
    private val container: ViewGroup,
    private val config: RainfallConfig,
    generator: ConfettoGenerator
) : CelebrationsAnimator.CelebrationAnimation {

    private val animationBounds = AnimationBounds(container, 0f)
    private val confettiManager: ConfettiManager =
        createRainfallConfettiManager(config, generator, animationBounds)

    override fun animate() {
        confettiManager.animate()
    }

    fun terminate() {
        confettiManager.terminate()
    }

    override fun onConfigurationChanged() {
        animationBounds.updateBounds()
        (confettiManager as DirectionalConfettiManager).apply {
            animationBounds.getDisplayBounds().let { bounds ->
                setBound(bounds)
                // The right end is pulled in by sizePx plus sizePxIncreaseRange. Building a new
                // RainfallConfettiSource also draws a fresh shuffled set of start positions.
                setSourceOverride(
                    RainfallConfettiSource(
                        bounds.left,
                        bounds.top,
                        bounds.right - config.sizePx - config.sizePxIncreaseRange,
                        bounds.top
                    )
                )
            }
        }
    }

    override fun registerAnimationCompletedListener(listener: () -> Unit) {
        // Sets a new listener object on each call, so the latest registered listener is the one
        // attached.
        confettiManager.setConfettiAnimationListener(object : ConfettiManager.ConfettiAnimationListener {
            override fun onAnimationStart(confettiManager: ConfettiManager?) {}

            override fun onAnimationEnd(confettiManager: ConfettiManager?) {
                listener()
            }

            override fun onConfettoExit(confetto: Confetto?) {}

            override fun onConfettoEnter(confetto: Confetto?) {}
        })
    }

    private fun createRainfallConfettiManager(
        config: RainfallConfig,
        generator: ConfettoGenerator,
        displayBounds: AnimationBounds
    ): ConfettiManager {
        val bounds = displayBounds.getDisplayBounds()

        val confettiSource = RainfallConfettiSource(
            bounds.left,
            bounds.top,
            bounds.right - this.config.sizePx - this.config.sizePxIncreaseRange,
            bounds.top
        )

        // Start fading out after 80% of the animation
        val fadeOutInterpolator = Interpolator { input ->
            if (input >= FADE_START_LERP) {
                // Alpha stays 1 until 80% of the animation, then drops linearly to 0 at the end.
                // Input 0.9 gives 1 - 0.1 * 5 = 0.5, and input 1.0 gives 0.
                Math.max(1f - (input - FADE_START_LERP) * 5f, 0f)
            } else {
                1f
            }
        }

        return DirectionalConfettiManager(container.context, generator, confettiSource, container)
            .setVelocityY(config.ySpeedPxPerSec, config.ySpeedDeviation)
            .setNumInitialCount(config.initialCount)
            .setEmissionRate(config.emissionRate)
            .setEmissionDuration(config.emissionDurationMs)
            .setInitialRotation(config.initialDegree, config.degreeeDeviation)
            .setBound(bounds)
            .enableFadeOut(fadeOutInterpolator)
    }

    companion object {
        private const val FADE_START_LERP = 0.8f
    }
}
