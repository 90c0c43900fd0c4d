/*
 * Plays the animations on a community points button when the balance or a multiplier changes. A
 * gain or multiplier update runs one AnimatorSet: the overlay icon may first fade in and out, then
 * the floating label rises and fades in while an optional balance count-up runs alongside, and
 * finally the label fades out. A loss only runs a count-down on the amount text. The animators are
 * fields reused by every play, and isAnimationInFlight, set by the two listener classes, makes a
 * gain arriving during an animation end at once. Every path calls the caller's
 * OnAnimationEndListener, either immediately when nothing plays or when the animation finishes.
 */
package tv.twitch.android.shared.community.points.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.PointGain
import tv.twitch.android.models.communitypoints.PointGainReason
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.ui.elements.animation.EaseInEaseOutInterpolator
import tv.twitch.android.util.NumberFormatUtil

class CommunityPointsButtonAnimation(
    private val context: Context,
    private val buttonLayout: ViewGroup,
    private val floatingLabel: TextView,
    private val overlayIcon: ImageView,
    private val pointAmount: TextView,
    private val pointsIcon: ImageView,
    private val pointsIconAnimationView: LottieAnimationView) {

    /**
     * True from start to end of a floating or subtraction animation; only playAddPointsChange
     * checks it, so subtraction and multiplier plays can still overlap.
     */
    private var isAnimationInFlight = false

    private val linearInterpolator = LinearInterpolator()
    private val easeInEaseOutInterpolator = EaseInEaseOutInterpolator(5.0)

    /* The background of the points button layout is set in code to be the translucent background shape.
       Whenever we need to change the alpha of the background we use this drawable and set its alpha.
    */
    private val pointsEarnedBackgroundDrawable = context.getDrawable(R.drawable.community_points_earned_background)

    /**
     * Called exactly once per play request, whether or not anything was animated.
     */
    interface OnAnimationEndListener {
        fun onAnimationEnd()
    }

    /**
     * Measuring the widest sample number keeps the amount text from resizing the button while it
     * counts digit by digit.
     */
    init {
        // ensure the max-width sized string fits inside the TextView
        val charWidth = pointAmount.paint.measureText(NumberFormatUtil.getFormatNeedlessIntMaxWidthSampleText()).toInt()
        pointAmount.minWidth = pointAmount.paddingLeft + pointAmount.paddingRight + charWidth
    }

    private val floatingLabelFadeOutAnim = ObjectAnimator.ofFloat(floatingLabel, "alpha", 1f, 0f).apply {
        duration = 200L
    }

    private val floatingLabelFadeInAnim = ObjectAnimator.ofFloat(floatingLabel, "alpha", 0f, 1f).apply {
        duration = 200L
    }

    /**
     * Runs 0 to 100 and back to 0 over 3500 ms. Below 20, alpha scales linearly: at 10, alphaFloat
     * is 0.5, so the background gets alpha 127, the overlay icon 0.5, and the amount and points
     * icon 0.5. From 20 upward everything holds at full overlay, with the amount and points icon
     * fully transparent, until the value drops back under 20 and the crossfade reverses.
     */
    private val overlayIconFadingAnim = ValueAnimator.ofInt(0, 100, 0).apply {
        duration = 3500L
        addUpdateListener { animation ->
            val alpha = animation.animatedValue as Int
            var alphaFloat = 1f
            if (alpha < 20) {
                alphaFloat = alpha.toFloat() / 20
            }
            val subAlphaInt: Int = (255F * alphaFloat).toInt()
            val subAlphaFloat: Float = 1f - alphaFloat

            pointsEarnedBackgroundDrawable?.alpha = subAlphaInt
            overlayIcon.alpha = alphaFloat
            pointAmount.alpha = subAlphaFloat
            pointsIcon.alpha = subAlphaFloat

            buttonLayout.background = pointsEarnedBackgroundDrawable
            animation.interpolator = linearInterpolator

        }
    }

    /**
     * A single target value animates from the current translationY, so FloatingAnimationListener
     * resets it to 0 so that each run rises the same 35 pixels.
     */
    private val floatingLabelMovementAnim = ObjectAnimator.ofFloat(floatingLabel, "translationY", -35F).apply {
        duration = 1500L
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The Lottie view is shown only while the label moves, and the pulse runs on the
                // static icon once it hides.
                pointsIconAnimationView.visibility = View.INVISIBLE
                pointsIcon.startAnimation(pointsIconScaleAnim)
            }

            override fun onAnimationStart(animation: Animator) {
                pointsIconAnimationView.visibility = View.VISIBLE
                pointsIconAnimationView.playAnimation()
            }
        })
    }

    /**
     * Grows the points icon to 120% around its centre for 300 ms. With no fillAfter set, the icon
     * returns to normal size when it ends.
     */
    private val pointsIconScaleAnim = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 300
    }

    /**
     * A non-null pointGain always takes the gain path, even if balanceDiff is negative. Otherwise
     * a negative diff counts down, and a zero or positive diff with no gain ends at once.
     */
    fun playPointsBalanceChange(model: CommunityPointsModel, balanceString: String, listener: OnAnimationEndListener) {
        val pointGain = model.pointChangeContainer?.pointGain
        if (pointGain != null) {
            playAddPointsChange(pointGain, model.balance, balanceString, model.shouldHidePointAmount(), listener)
        } else if (model.balanceDiff < 0) {
            playSubtractPointsChange(model.balance, balanceString, model.balanceDiff, listener)
        } else {
            listener.onAnimationEnd()
        }
    }

    /**
     * Not guarded by isAnimationInFlight, and the overlay fade always runs, with the subscribe
     * icon. A multiplier of 1.5 shows its toString "1.5" in the label.
     */
    fun playMultiplierUpdate(multiplierValue: Double, shouldHidePointsAmount: Boolean, listener: OnAnimationEndListener) {
        overlayIcon.setImageResource(tv.twitch.android.core.resources.R.drawable.ic_subscribe)
        buttonLayout.setBackgroundResource(R.drawable.community_points_earned_background)
        handleVisibilityForAnimation(true, shouldHidePointsAmount)
        floatingLabel.text = context.getString(
                tv.twitch.android.core.strings.R.string.multiplier_changed,
                multiplierValue.toString())
        floatingLabel.setTextColor(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.blue))
        val animationSet = createMainAnimationSet(true, FloatingAnimationListener(listener))
        pointsIconAnimationView.setAnimation("animation_flame.json")
        animationSet.start()
    }

    private fun playAddPointsChange(pointGain: PointGain, pointBalance: Int, pointBalanceText: String, shouldHidePointsAmount: Boolean, listener: OnAnimationEndListener) {
        // A gain during another animation, or one of zero or fewer points, still calls the
        // listener, so the caller's queue keeps moving.
        if (!isAnimationInFlight && pointGain.totalPoints > 0) {
            val pointsDiff = pointGain.totalPoints.toLong()
            val totalLocalizedPoints = NumberFormatUtil.api24PlusLocalizedAbbreviation(pointsDiff)
            floatingLabel.text = context.getString(tv.twitch.android.core.strings.R.string.points_changed_plus, totalLocalizedPoints)
            val isOverlayIconVisible = setOverlayIcon(pointGain.reasonCode)
            handleVisibilityForAnimation(true, shouldHidePointsAmount, isOverlayIconVisible)
            var countAnimation: ValueAnimator? = null
            // Counting only happens when the displayed text is the plain integer. For example,
            // balance 1500 shown as "1500" with a gain of 200 counts from 1300 to 1500. max keeps
            // the start at 0 when the gain exceeds the balance: balance 50 with a gain of 200
            // counts from 0.
            val shouldDisplayCountUp = pointBalanceText == pointBalance.toString()
            if (shouldDisplayCountUp) {
                val previousBalance = Math.max(pointBalance - pointGain.totalPoints, 0)
                countAnimation = createCountingAnimation(pointAmount, previousBalance, pointBalance)
            }
            floatingLabel.setTextColor(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.green_darker))
            pointsIconAnimationView.setAnimation("animation_explosion.json")
            val animationSet = createMainAnimationSet(isOverlayIconVisible, FloatingAnimationListener(listener),
                    countAnimationTarget = countAnimation)
            animationSet.start()
        } else {
            listener.onAnimationEnd()
        }
    }

    private fun playSubtractPointsChange(pointBalance: Int, pointBalanceText: String, balanceDiff: Int, listener: OnAnimationEndListener) {
        // Counts down only if both the current and previous balances display as plain digits. For
        // example, balance 700 with a diff of -300 gives a previous balance of 1000, which counts
        // down to 700 only if its abbreviation is exactly "1000".
        val shouldDisplayCountDown = pointBalanceText == pointBalance.toString()
        val previousBalance = Math.abs(balanceDiff) + pointBalance
        val canDisplayTruePoints = previousBalance.toString() == NumberFormatUtil.api24PlusLocalizedAbbreviation(previousBalance.toLong())
        if (shouldDisplayCountDown && canDisplayTruePoints) {
            val countAnimation = createCountingAnimation(pointAmount, previousBalance, pointBalance)
            // Unlike the gain path, no label, overlay or visibility change happens; only the
            // amount text counts.
            countAnimation.addListener(SubtractionAnimationListener(listener))
            countAnimation.start()
        } else {
            listener.onAnimationEnd()
        }
    }

    /**
     * Order: the overlay fade (optional) comes first, then the label movement together with the
     * fade-in and the count, then the fade-out. The listener's onAnimationEnd fires after the
     * whole set, including the fade-out.
     */
    private fun createMainAnimationSet(shouldDisplayOverlayAnimation: Boolean,
                                       animationListenerAdapter: AnimatorListenerAdapter,
                                       countAnimationTarget: Animator? = null): AnimatorSet {
        val animationSet = AnimatorSet()
        animationSet.addListener(animationListenerAdapter)

        val floatingLabelBuilder = animationSet.play(floatingLabelMovementAnim)
        if (shouldDisplayOverlayAnimation) {
            floatingLabelBuilder.after(overlayIconFadingAnim)
        }
        floatingLabelBuilder.with(floatingLabelFadeInAnim).before(floatingLabelFadeOutAnim)
        countAnimationTarget?.let { animator -> floatingLabelBuilder.with(animator) }
        return animationSet
    }

    /**
     * Its 1500 ms duration matches the label movement it runs alongside. Each frame writes the
     * plain integer, so the final text equals end.toString(), which keeps the next count check on
     * the plain-digit path.
     */
    private fun createCountingAnimation(target: TextView, start: Int, end: Int): ValueAnimator {
        val countAnimation = ValueAnimator.ofInt(start, end).apply {
            duration = 1500L
            interpolator = easeInEaseOutInterpolator
            addUpdateListener { animation -> target.text = animation.animatedValue.toString() }
        }
        return countAnimation
    }

    /**
     * Returns whether an icon exists. Without one, the translucent background is cleared and the
     * overlay fade is left out of the main set.
     */
    private fun setOverlayIcon(pointGainReason: PointGainReason): Boolean {
        val pointGainIcon = getIconByPointGainReason(pointGainReason)
        if (pointGainIcon != null) {
            overlayIcon.setImageResource(pointGainIcon)
            buttonLayout.setBackgroundResource(R.drawable.community_points_earned_background)
        } else {
            buttonLayout.setBackgroundResource(0)
        }
        return pointGainIcon != null
    }

    /**
     * Any reason not listed yields null, giving a gain animation with no overlay phase.
     */
    private fun getIconByPointGainReason(pointGainReason: PointGainReason) : Int? {
        return when(pointGainReason) {
            PointGainReason.CHEER -> tv.twitch.android.core.resources.R.drawable.ic_bits
            PointGainReason.FOLLOW -> tv.twitch.android.core.resources.R.drawable.ic_heart
            PointGainReason.PRIME_SUB -> tv.twitch.android.core.resources.R.drawable.ic_prime
            PointGainReason.RAID -> tv.twitch.android.core.resources.R.drawable.ic_raid
            PointGainReason.REFUND -> R.drawable.ic_crystal_ball
            PointGainReason.SUBSCRIBE -> tv.twitch.android.core.resources.R.drawable.ic_subscribe
            PointGainReason.SUB_GIFT -> tv.twitch.android.core.resources.R.drawable.ic_gift
            PointGainReason.WATCH_STREAK -> R.drawable.ic_views
            PointGainReason.PREDICTION -> tv.twitch.android.core.resources.R.drawable.ic_prediction_event
            else -> null
        }
    }

    /**
     * Only the overlay icon needs both flags to show. The points icon is always made visible, and
     * the amount is GONE rather than INVISIBLE when hidden, so it gives up its space. Calling with
     * false alone hides the label and overlay and restores the amount.
     */
    private fun handleVisibilityForAnimation(shouldDisplayFloatingLabel: Boolean,
                                             shouldHidePointsAmount: Boolean = false,
                                             shouldDisplayOverlayIcon: Boolean = true) {
        overlayIcon.visibility = if (shouldDisplayFloatingLabel && shouldDisplayOverlayIcon) View.VISIBLE else View.INVISIBLE
        pointAmount.visibility = if (shouldHidePointsAmount) View.GONE else View.VISIBLE
        pointsIcon.visibility = View.VISIBLE
        floatingLabel.visibility = if (shouldDisplayFloatingLabel) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Marks the count-down as in flight so that a gain arriving meanwhile is skipped.
     */
    inner class SubtractionAnimationListener(private val listener: OnAnimationEndListener) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            isAnimationInFlight = true
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimationInFlight = false
            listener.onAnimationEnd()
        }
    }

    inner class FloatingAnimationListener(private val listener: OnAnimationEndListener) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            isAnimationInFlight = true
        }

        /**
         * The resets must happen before the listener runs, so that a play started from the
         * callback begins with the label at 0 and the icon fully opaque.
         */
        override fun onAnimationEnd(animation: Animator) {
            floatingLabel.translationY = 0F // reset translation
            overlayIcon.alpha = 1F // reset icon alpha
            isAnimationInFlight = false
            handleVisibilityForAnimation(false)
            listener.onAnimationEnd()
        }
    }

    companion object
}
