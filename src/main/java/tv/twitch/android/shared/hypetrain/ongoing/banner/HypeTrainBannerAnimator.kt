/*
 * Runs the Hype Train banner's announcement animations on a single ConstraintLayout binding. It
 * fades groups of views in and out, scrolls a long announcement across the banner, animates the
 * progress bar, and swaps constraint sets to restore a default layout. Public methods first
 * prepare a target view (text, size, constraints) and then pass it to fadeInViews or fadeOutViews.
 * Those helpers build one AnimatorSet and start it on the root's next pre-draw, so new text and
 * constraints are laid out before anything moves. Completion is reported through onEnd callbacks,
 * often posted after an extra delay, so callers can chain steps. isCompactMode is read at call
 * time to pick smaller sizes, and setCountdownVisible lets the banner show or hide a countdown it
 * does not hold itself.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.hypetrain.databinding.HypeTrainEmptyLayoutBinding
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.EmoteUrlUtil

class HypeTrainBannerAnimator(
    private val context: Context,
    private val annotationSpanHelper: AnnotationSpanHelper,
    private val viewBinding: HypeTrainEmptyLayoutBinding,
    private val setCountdownVisible: (Boolean) -> Unit,
) {
    /**
     * Mutable and read on every call. When true, small text uses font_xsmall, emotes use
     * MediumEmote, scrolling text uses font_large, and fadeOutForLargeContribution hides every
     * view, including the countdown.
     */
    var isCompactMode = false

    fun fadeOut(
        updatePercentage: Boolean = true,
        startDelay: Long = 0,
        duration: Long? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        // Pass false to fade out without first animating the bar and label to 100 percent.
        if (updatePercentage) {
            updateProgressPercentage(100)
        }
        // Covers every banner view, including percentage and expand, and hides the countdown when
        // the fade starts.
        fadeOutViews(
            arrayOf(
                viewBinding.level,
                viewBinding.icon,
                viewBinding.title,
                viewBinding.subtitle,
                viewBinding.percentage,
                viewBinding.expand,
                viewBinding.announcementCentered,
                viewBinding.announcementSmall
            ), startDelay = startDelay, duration = duration, hideCountdown = true, onEnd = onEnd
        )
    }

    fun fadeInSmallText(
        announcementText: CharSequence,
        gravity: Int = Gravity.CENTER,
        onEnd: () -> Unit = {},
    ) {
        with(viewBinding.announcementSmall) {
            this.gravity = gravity
            // WRAP_CONTENT width with both edges tied to the parent centres the text.
            // fadeInIconWithText sets width 0 and different anchors on this same view, so each
            // method must reset both.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            text = announcementText
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(if (isCompactMode) R.dimen.font_xsmall else R.dimen.font_small)
            )
            val newConstraints = ConstraintSet().apply {
                clone(viewBinding.root)
                connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            newConstraints.applyTo(viewBinding.root)
            val views = arrayOf<View>(this)
            // onEnd runs 1000ms after the 500ms fade finishes, so the text stays on screen about a
            // second before the caller continues.
            fadeInViews(views, duration = 500L, onEnd = {
                postDelayed({
                    onEnd()
                }, 1000L)
            })
        }
    }

    fun renderEmotesForScrollingAnnouncement(
        announcementText: Int,
        emoteId: String,
    ): Spannable {
        // One annotation is shared by all three keys, so each hype-emote placeholder in the string
        // resource renders the same emote.
        val emoteAnnotation =
            AnnotationSpanArgType.RemoteImage(
                EmoteUrlUtil.getEmoteUrl(context, emoteId),
                if (isCompactMode) MediaSpan.Type.MediumEmote else MediaSpan.Type.Emote
            )
        val spannable = annotationSpanHelper.createAnnotatedSpannable(
            announcementText,
            mapOf(
                "hype-emote-1" to emoteAnnotation,
                "hype-emote-2" to emoteAnnotation,
                "hype-emote-3" to emoteAnnotation
            )
        )
        // Remote emote images are loaded into the spans with the scrolling view as target, so that
        // view is the one shown updating as images arrive.
        GlideHelper.loadImagesFromSpanned(
            viewBinding.announcementScrolling.context,
            spannable,
            viewBinding.announcementScrolling
        )
        with(viewBinding.announcementScrolling) {
            text = spannable
            AnimationUtil.setUnboundedMeasuredWidth(this)
        }
        // Callers can pass the returned spannable to scrollText as its announcementText.
        return spannable
    }

    fun fadeInLargeText(
        announcementText: String,
        hasPublicHypeTrain: Boolean,
        onEnd: (() -> Unit)?,
    ) {
        with(viewBinding.announcementCentered) {
            text = announcementText
            // Public hype trains get font_xxxlarge; otherwise font_large.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(if (hasPublicHypeTrain) R.dimen.font_xxxlarge else R.dimen.font_large)
            )
            val views = arrayOf<View>(this)
            fadeInViews(views, duration = 500L,
                onEnd = {
                    if (onEnd != null) {
                        postDelayed({
                            onEnd()
                        }, 500L)
                    }
                })
        }
    }

    fun scrollText(
        announcementText: CharSequence,
        scrollDurationMs: Long,
        onEnd: () -> Unit,
    ) {
        with(viewBinding.announcementScrolling) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@HypeTrainBannerAnimator.context.resources.getDimension(if (isCompactMode) R.dimen.font_large else R.dimen.font_xxxlarge)
            )
            text = announcementText
            AnimationUtil.setUnboundedMeasuredWidth(this)
            // Scroll towards the start edge of the current layout direction
            val xScrollMultiplier = if (this@HypeTrainBannerAnimator.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) -1f else 1f
            // Runs at pre-draw so the widths read below reflect the new text. The distance is text
            // width plus root width. For example, 800px text in a 400px banner under LTR moves by
            // -1200px, fully past the start edge.
            AnimationUtil.onPreDraw(viewBinding.root) {
                this.animate()
                    .translationXBy(xScrollMultiplier * (this.width + viewBinding.root.width))
                    .setDuration(scrollDurationMs)
                    .setInterpolator(LinearInterpolator()).withEndAction {
                        // translationXBy is relative, so without this reset repeated scrolls would
                        // start from the previous end position.
                        translationX = 0f
                        viewBinding.root.postDelayed({
                            onEnd()
                        }, 500L)
                    }.start()
            }
        }
    }

    fun fadeInIconWithText(
        text: String,
        @DrawableRes iconId: Int,
        onEnd: () -> Unit,
    ) {
        with(viewBinding.announcementSmall) {
            this.text = text
            gravity = Gravity.START
            // Width 0 makes the text stretch between the icon's end and the percentage's start,
            // left-aligned, instead of being centred as in fadeInSmallText.
            layoutParams.width = 0
            val newConstraints = ConstraintSet().apply {
                clone(viewBinding.root)
                connect(id, ConstraintSet.START, viewBinding.icon.id, ConstraintSet.END)
                connect(id, ConstraintSet.END, viewBinding.percentage.id, ConstraintSet.START)
            }
            newConstraints.applyTo(viewBinding.root)
            viewBinding.icon.setImageResource(iconId)
            // The icon and text fade together over 1000ms, and onEnd is called with no extra
            // delay.
            fadeInViews(arrayOf(this, viewBinding.icon), duration = 1000L, onEnd = onEnd)
        }
    }

    fun fadeOutForLargeContribution(onEnd: () -> Unit) {
        // Compact mode hides every view and the countdown without forcing progress to 100.
        // Otherwise percentage, expand and the countdown stay visible.
        if (isCompactMode) {
            fadeOut(false, duration = 1000L, onEnd = onEnd)
        } else {
            fadeOutViews(
                arrayOf(
                    viewBinding.level,
                    viewBinding.icon,
                    viewBinding.title,
                    viewBinding.subtitle,
                    viewBinding.announcementSmall,
                    viewBinding.announcementCentered
                ), duration = 1000L, hideCountdown = false, onEnd = onEnd
            )
        }
    }

    fun applyDefaultLayout(
        defaultLayout: Int,
        progressPercentage: Int,
        startDelay: Long,
        animate: Boolean,
        onEnd: (() -> Unit)?,
    ) {
        // Sequential set: a 500ms fade-out, then a 500ms fade-in of the new constraints, then the
        // 200ms progress animation. Only after that does onEnd run, roughly startDelay plus 1200ms
        // in total.
        if (animate) {
            val transitionSet = TransitionSet().apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                this.startDelay = startDelay
                addTransition(Fade(Fade.OUT).apply {
                    duration = 500L
                })
                addTransition(Fade(Fade.IN).apply {
                    with(AnimationUtil) {
                        this@apply.addListener(onEnd = {
                            updateProgressPercentage(progressPercentage, onEnd)
                        })
                    }
                    duration = 500L
                })
            }
            // The transition starts inside pre-draw, so beginDelayedTransition captures the
            // current layout as its starting state.
            AnimationUtil.onPreDraw(viewBinding.root) {
                applyConstraints(defaultLayout, transitionSet, true)
            }
        } else {
            // Without animation, constraints change at once, and onEnd follows the 200ms progress
            // animation.
            updateProgressPercentage(progressPercentage, onEnd)
            applyConstraints(defaultLayout, null, true)
        }
    }

    private fun updateProgressPercentage(toProgress: Int, onEnd: (() -> Unit)? = null) {
        // The label jumps to the target at once while the bar animates there over 200ms. With a
        // single value, ObjectAnimator starts from the bar's current progress.
        viewBinding.percentage.text = context.getString(StringsR.string.hype_train_percentage, toProgress)
        val animator =
            ObjectAnimator.ofInt(viewBinding.progressBar, "progress", toProgress).apply {
                duration = 200L
                interpolator = DecelerateInterpolator()
                if (onEnd != null) {
                    with(AnimationUtil) {
                        this@apply.addListener(onEnd = onEnd)
                    }
                }
            }
        animator.start()
    }

    private fun fadeOutViews(
        views: Array<View>,
        startDelay: Long = 0,
        duration: Long? = null,
        hideCountdown: Boolean,
        onEnd: (() -> Unit)? = null,
    ) {
        // Each view ends GONE with alpha reset to 1, so later code that only changes visibility
        // does not leave it transparent.
        val animators = ArrayList<Animator>(views.size)
        views.forEach {
            animators.add(ObjectAnimator.ofFloat(it, "alpha", 1f, 0f)
                .apply {
                    this.duration = duration ?: 500L
                    this.startDelay = startDelay
                    with(AnimationUtil) {
                        this@apply.addListener(onEnd = {
                            it.visibility = View.GONE
                            it.alpha = 1f
                        })
                    }
                })
        }
        val fadeOutAnimation = AnimatorSet()
        with(AnimationUtil) {
            // The countdown hides when the set starts, not when it ends.
            fadeOutAnimation.addListener(onStart = {
                if (hideCountdown) {
                    setCountdownVisible(false)
                }
            }, onEnd = onEnd)
        }
        fadeOutAnimation.playTogether(animators)
        // Starting at pre-draw lets any text or constraint changes made just before this call be
        // laid out first.
        AnimationUtil.onPreDraw(viewBinding.root) {
            fadeOutAnimation.start()
        }
    }

    private fun fadeInViews(
        views: Array<View>,
        startDelay: Long = 0,
        duration: Long? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        val animators = ArrayList<Animator>(views.size)
        views.forEach {
            // Views become VISIBLE at alpha 0 right away, so they do not flash at full opacity
            // while waiting for pre-draw.
            it.visibility = View.VISIBLE
            it.alpha = 0f
            animators.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
                .apply {
                    this.duration = duration ?: 500L
                    this.startDelay = startDelay
                })
        }
        val fadeInAnimation = AnimatorSet()

        with(AnimationUtil) {
            // onEnd fires once, after every animator in the set has finished.
            fadeInAnimation.addListener(onEnd = onEnd)
        }
        fadeInAnimation.playTogether(animators)
        AnimationUtil.onPreDraw(viewBinding.root) {
            fadeInAnimation.start()
        }
    }

    private fun applyConstraints(
        @LayoutRes layoutResId: Int,
        transition: Transition? = null,
        updatePercentage: Boolean,
    ) {
        // beginDelayedTransition must come before applyTo so the transition records the layout
        // before the change.
        transition?.let {
            TransitionManager.beginDelayedTransition(viewBinding.root, transition)
        }
        // Here updatePercentage only decides whether the countdown is shown.
        setCountdownVisible(updatePercentage)
        val ct = ConstraintSet()
        // Cloning from the layout resource replaces every constraint on the root, undoing earlier
        // connect calls made by the fade-in methods.
        ct.clone(context, layoutResId)
        ct.applyTo(viewBinding.root)
    }

    companion object
}
