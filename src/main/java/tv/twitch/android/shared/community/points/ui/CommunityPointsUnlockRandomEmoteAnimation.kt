/*
 * Rolls through emote images in a NetworkImageWidget to look like a random pick. preloadEmotes
 * must run first: it stores the list that play uses and warms the Glide cache for each emote URL.
 * play shuffles that list and starts an endlessly repeating animator that shows one emote per
 * step. slowlyStop lets the current pass ease out and then runs a callback, while forceStop ends
 * the animation at once. A shared listener keeps the in-flight flag, the pending callback and the
 * current animator in step.
 */
package tv.twitch.android.shared.community.points.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

class CommunityPointsUnlockRandomEmoteAnimation(private val context: Context, private val view: NetworkImageWidget) {
    private var emotesList: List<EmoteVariant>? = null
    private var isAnimationInFlight = false
    private var onAnimationEndCallback: (() -> Unit)? = null
    private var rollingAnimation: ValueAnimator? = null
    private val linearInterpolator: Interpolator = LinearInterpolator()
    private val decelerateInterpolator: Interpolator = DecelerateInterpolator()
    private val animationListener =
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Clearing here drops any callback left over from an earlier run. slowlyStop only
                // stores a callback while an animation is running, so a new callback is not lost.
                onAnimationEndCallback = null
                isAnimationInFlight = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationInFlight = false
                // This also runs when forceStop calls end(), so the pending callback fires on a
                // forced stop too.
                onAnimationEndCallback?.invoke()
                rollingAnimation = null
            }
        }

    companion object {
        /**
         * This is the time for each emote. One pass lasts this times the list size, so 10 emotes
         * give 1500 ms per pass.
         */
        private const val ANIMATION_DURATION_MS = 150L
    }

    fun preloadEmotes(emotes: List<EmoteVariant>) {
        emotesList = emotes
        emotes.forEach { emote ->
            val url = EmoteUrlUtil.getEmoteUrl(context, emote.id)
            GlideHelper.preloadMedia(context, url, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_LONG)
        }
    }

    fun play() {
        // Before preloadEmotes is called, the list is null and play does nothing.
        emotesList
            ?.shuffled()
            ?.let {
                createAnimation(it)
            }?.also {
                rollingAnimation = it
            }?.start()
    }

    fun slowlyStop(onAnimationEndCallback: () -> Unit) {
        if (isAnimationInFlight) {
            this.onAnimationEndCallback = onAnimationEndCallback
            // On a running animator, repeatCount 0 lets the current pass finish and then end. The
            // decelerate interpolator makes the images slow down toward that end.
            rollingAnimation?.interpolator = decelerateInterpolator
            rollingAnimation?.repeatCount = 0
        } else {
            // If nothing is running, the callback runs right away.
            onAnimationEndCallback()
        }
    }

    fun forceStop() {
        if (isAnimationInFlight) rollingAnimation?.end()
    }

    private fun createAnimation(emotes: List<EmoteVariant>) =
        ValueAnimator.ofInt(0, emotes.size).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = ANIMATION_DURATION_MS * emotes.size
            addListener(animationListener)
            interpolator = linearInterpolator
            addUpdateListener {
                val i = it.animatedValue as Int
                if (i < emotes.size) {
                    EmoteUrlUtil.getEmoteUrl(context, emotes[i].id).also {
                        view.setImageURL(it)
                    }
                }
            }
        }
}
