/*
 * Turns banner presenter states into the inflated banner layout and reports view events back
 * through the event dispatcher. A Completing state selects all three check circles, turns off
 * clicks and posts ApproachingCompleted after 2000 ms. An Active state sets the subtitle and
 * compact layout, then selects check circles by which event numbers have an expiration entry. In
 * the Started animation state it also pushes EventAnimationCompleted. Root clicks push
 * OnBannerClicked, and the countdown view is wrapped in a separate progress view delegate for
 * another presenter to drive.
 */
package tv.twitch.android.shared.hypetrain.approaching.banner

import android.content.Context
import android.view.LayoutInflater
import java.util.Date
import tv.twitch.android.app.core.applyTopMargin
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.hypetrain.databinding.HypeTrainApproachingBannerLayoutBinding
import tv.twitch.android.feature.hypetrain.databinding.HypeTrainApproachingEventsBinding
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressViewDelegate

class HypeTrainApproachingBannerViewDelegate private constructor(
    private val viewBinding: HypeTrainApproachingBannerLayoutBinding
) : RxViewDelegate<HypeTrainApproachingBannerPresenter.State, HypeTrainApproachingBannerPresenter.Event.View>(viewBinding.root) {

    /**
     * View binding's single-argument inflate creates the layout with no parent view.
     */
    constructor(context: Context) : this(
        HypeTrainApproachingBannerLayoutBinding.inflate(LayoutInflater.from(context))
    )

    /**
     * Public so an owner can attach a progress presenter; it wraps only the countdownProgress view
     * inside this layout.
     */
    val progressViewDelegate =
        HypeTrainApproachingProgressViewDelegate(viewBinding.countdownProgress)

    override fun render(state: HypeTrainApproachingBannerPresenter.State) {
        when (state) {
            is HypeTrainApproachingBannerPresenter.State.None -> {}
            is HypeTrainApproachingBannerPresenter.State.Completing -> {
                // Blocks banner taps while completion plays out; an Active render turns clicking
                // back on.
                contentView.isClickable = false

                // All three circles are selected here regardless of goal or which events exist.
                with(viewBinding.checkCircles) {
                    checkCircle1.isSelected = true
                    checkCircle2.isSelected = true
                    checkCircle3.isSelected = true
                }

                // Report completion after a delay.
                contentView.handler.postDelayed(
                    {
                        // Each Completing render posts its own callback, so two Completing renders
                        // push this event twice.
                        eventDispatcher.pushEvent(HypeTrainApproachingBannerPresenter.Event.View.ApproachingCompleted)
                    },
                    BANNER_COUNTDOWN_DURATION_MS
                )
            }

            is HypeTrainApproachingBannerPresenter.State.Active -> {
                // The supporting text is resolved with the view's context before being shown.
                state.supportingText.getString(context).let(viewBinding.subtitle::setText)
                contentView.isClickable = true

                adjustForCompactMode(state.isCompact)

                // Only Started and Completed change the circles; any other animation state leaves
                // them as they were.
                when (state.animState) {
                    HypeTrainApproachingBannerPresenter.AnimState.Started -> {
                        with(state.approaching) {
                            with(viewBinding.checkCircles) {
                                checkCirclesIfEventExists(eventToExpirationTime)
                                // The third circle shows only for goals above five: goal 5 hides
                                // it, goal 6 shows it, and the call above has just deselected it.
                                checkCircle3.visibilityForBoolean(goal > 5)
                            }
                        }
                        // Hands the same approaching data back so the presenter can react once the
                        // circles are updated.
                        eventDispatcher.pushEvent(
                            HypeTrainApproachingBannerPresenter.Event.View.EventAnimationCompleted(
                                state.approaching
                            )
                        )
                    }

                    HypeTrainApproachingBannerPresenter.AnimState.Completed -> {
                        // Re-applies selection without touching the third circle's visibility,
                        // which stays as the last Started render left it.
                        viewBinding.checkCircles.checkCirclesIfEventExists(state.approaching.eventToExpirationTime)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only keys 1 and 2 are checked: a map with key 1 alone selects circle 1 and deselects circle
     * 2, and circle 3 is deselected in every case.
     */
    private fun HypeTrainApproachingEventsBinding.checkCirclesIfEventExists(eventToExpirationDateMap: Map<Int, Date>) {
        checkCircle1.isSelected = eventToExpirationDateMap.containsKey(1)
        checkCircle2.isSelected = eventToExpirationDateMap.containsKey(2)
        checkCircle3.isSelected = false
    }

    /**
     * Compact mode hides the subtitle and drops the title's top margin to 0; otherwise the margin
     * is the default_margin dimension.
     */
    private fun adjustForCompactMode(isCompact: Boolean) {
        with(viewBinding) {
            subtitle.visibilityForBoolean(!isCompact)
            title.applyTopMargin(
                if (isCompact) 0 else context.resources.getDimensionPixelSize(R.dimen.default_margin)
            )
        }
    }

    init {
        // One listener for the root view; render switches isClickable to allow or block it.
        contentView.setOnClickListener {
            eventDispatcher.pushEvent(HypeTrainApproachingBannerPresenter.Event.View.OnBannerClicked)
        }
    }

    companion object {
        /**
         * Delay before the completion event is pushed, also used as the banner countdown length.
         */
        private const val BANNER_COUNTDOWN_DURATION_MS = 2000L
    }
}
