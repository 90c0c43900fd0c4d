/*
 * Extends the library's ConfettiManager so each new confetto is launched in a random direction
 * within a degree range at per-axis speeds, and so its spawn source can be swapped after
 * construction. Callers chain the setters before animating. configureConfetto lets the parent
 * configure each confetto from the chosen source and then overwrites its initial X and Y velocity.
 */
package tv.twitch.android.shared.celebrations.animations

import android.content.Context
import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.Confetto
import tv.twitch.android.util.NullableUtils
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

class DirectionalConfettiManager(
    context: Context,
    confettoGenerator: ConfettoGenerator,
    confettiSource: ConfettiSource,
    parentView: ViewGroup
) : ConfettiManager(context, confettoGenerator, confettiSource, parentView) {

    private var speedX: Float? = null
    private var speedY: Float? = null
    private var minDegrees: Int? = null
    private var maxDegrees: Int? = null
    private var sourceOverride: ConfettiSource? = null

    fun setSpeedX(speed: Float): DirectionalConfettiManager {
        // Dividing by 1000 turns a per-second speed into a per-millisecond one, so 500 becomes
        // 0.5. setSpeedY does the same.
        speedX = speed / TimeUnit.SECONDS.toMillis(1L)
        return this
    }

    fun setSpeedY(speed: Float): DirectionalConfettiManager {
        speedY = speed / TimeUnit.SECONDS.toMillis(1L)
        return this
    }

    fun setDirection(minDegrees: Int, maxDegrees: Int): DirectionalConfettiManager {
        this.minDegrees = minDegrees
        this.maxDegrees = maxDegrees
        return this
    }

    fun setSourceOverride(source: ConfettiSource): DirectionalConfettiManager {
        this.sourceOverride = source
        return this
    }

    override fun configureConfetto(
        confetto: Confetto?,
        confettiSource: ConfettiSource?,
        random: Random?,
        currentTimeMs: Long
    ) {
        // A set override replaces the source the parent passes in, so a moved source applies to
        // later confetti without building a new manager.
        val source = sourceOverride ?: confettiSource
        super.configureConfetto(confetto, source, random, currentTimeMs)
        if (confetto != null) {
            // The lambdas only take non-null values, so the velocity override needs both degree
            // bounds, random and both speeds; otherwise the velocity the parent set stays.
            NullableUtils.ifNotNull(minDegrees, maxDegrees, random) { min, max, rnd ->
                calculateRadian(min, max, rnd)
            }.let { angle ->
                NullableUtils.ifNotNull(speedX, speedY, angle) { xSpeed, ySpeed, finalAngle ->
                    calculateInitialVelocity(xSpeed, ySpeed, finalAngle)
                }
            }?.let {
                val (xSpeed, ySpeed) = it
                confetto.setInitialVelocityX(xSpeed)
                confetto.setInitialVelocityY(ySpeed)
            }
        }
    }

    /** Calculate rotation angle between [minDegrees] and [maxDegrees] */
    private fun calculateRadian(minDegrees: Int, maxDegrees: Int, rng: Random): Double {
        val min = Math.toRadians(minDegrees.toDouble())
        // Picks a uniform angle in radians. For example, 30 to 150 degrees with nextDouble 0.5
        // gives 0.524 + 0.5 * 2.094 = 1.571, which is 90 degrees.
        return min + rng.nextDouble() * (Math.toRadians(maxDegrees.toDouble()) - min)
    }

    /** Calculate X and Y initial speeds for the confetto using [angle] and the pre set X and Y speeds */
    private fun calculateInitialVelocity(xSpeed: Float, ySpeed: Float, angle: Double): Pair<Float, Float> {
        // Each axis scales its own speed, so unequal X and Y speeds stretch the spread; at 90
        // degrees X is about 0 and Y gets the full Y speed.
        return Pair(
            xSpeed * cos(angle).toFloat(),
            ySpeed * sin(angle).toFloat()
        )
    }
}
