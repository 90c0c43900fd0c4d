/*
 * Draws the creator goal banner from presenter state and reports its animation lifecycle back as
 * view events. Any state other than a displayed banner hides the view. With device animations on,
 * the icon, title and details share one marquee text view. With them off, separate title, details
 * and image views are used, and completion is reported after a delay equal to the marquee's
 * length. Both paths push the started and completed events only when the state says no animation
 * is running.
 */
package tv.twitch.android.shared.creator.goals.banner

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.shared.creator.goals.R
import tv.twitch.android.shared.creator.goals.banner.CreatorGoalsBannerPresenter.Event
import tv.twitch.android.shared.creator.goals.banner.CreatorGoalsBannerPresenter.State
import tv.twitch.android.shared.ui.elements.animation.MarqueeTextViewAnimation

class CreatorGoalsBannerViewDelegate(contentView: View, private val experience: Experience) :
    RxViewDelegate<State, Event.View>(contentView) {

    private val creatorGoalBannerTextView: TextView = findView(R.id.creator_goal_banner_text)
    private val creatorGoalBannerTitle: TextView = findView(R.id.creator_goal_banner_title)
    private val creatorGoalBannerDetails: TextView = findView(R.id.creator_goal_banner_details)
    private val creatorGoalBannerImage: ImageView = findView(R.id.creator_goal_banner_image)
    /**
     * The marquee runs on the combined text view. It is cancelled before each new start and
     * whenever the banner is hidden.
     */
    private val creatorGoalBannerAnimation: MarqueeTextViewAnimation =
        MarqueeTextViewAnimation(contentView, creatorGoalBannerTextView, experience)

    /**
     * Reads textSize from the Title style and releases the TypedArray after reading. If the style
     * has no size, it falls back to the default scaled by screen density. For example, 18 at
     * density 2.625 gives 47.25, which rounds to 47 px.
     */
    private val detailsFontSizeInPixels by lazy {
        context.theme.obtainStyledAttributes(CoreR.style.Title, intArrayOf(android.R.attr.textSize)).let {
            it.getDimensionPixelSize(
                0,
                (DETAILS_DEFAULT_FONT_SIZE * Resources.getSystem().displayMetrics.density).roundToInt(),
            ).also { _ -> it.recycle() }
        }
    }

    override fun render(state: State) {
        if (state is State.Bound.GoalBannerDisplayed) {
            // Picks the marquee layout or the static layout from the device's animation setting at
            // each render.
            if (experience.areDeviceAnimationsEnabled(context)) {
                renderGoalBannerDisplayedState(state)
            } else {
                renderGoalBannerDisplayedStateWithoutAnimations(state)
            }
        } else {
            renderBannerHiddenState()
        }
    }

    private fun renderBannerHiddenState() {
        contentView.visibility = View.GONE
        // Hiding also stops any marquee still in progress.
        creatorGoalBannerAnimation.cancelAnimations()
    }

    private fun renderGoalBannerDisplayedState(displayed: State.Bound.GoalBannerDisplayed) {
        // Only the combined text view is shown in this layout, so the static title, details and
        // image views are hidden.
        creatorGoalBannerTitle.visibility = View.GONE
        creatorGoalBannerDetails.visibility = View.GONE
        creatorGoalBannerImage.visibility = View.GONE
        creatorGoalBannerTextView.visibility = View.VISIBLE
        val iconDrawable = ContextCompat.getDrawable(context, displayed.creatorGoalBanner.iconResourceId)
        creatorGoalBannerTextView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        creatorGoalBannerTextView.text = SpannableStringBuilder().apply {
            append(displayed.creatorGoalBanner.title.getString(context))
            // The details go after the title, joined by a space. Details that are non-null but
            // blank are still added here, unlike in the static layout.
            displayed.creatorGoalBanner.details?.run {
                append(" ")
                // The span sets the text size for the details only, leaving the title at the
                // view's own size.
                append(
                    displayed.creatorGoalBanner.details,
                    AbsoluteSizeSpan(detailsFontSizeInPixels),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
        contentView.visibility = View.VISIBLE
        // When the state already marks the animation as running, a re-render only refreshes the
        // text. It does not restart the marquee or send the events again.
        if (!displayed.isAnimationRunning) {
            creatorGoalBannerAnimation.cancelAnimations()
            // The callback carries the banner id so the completion can be matched to the banner
            // that was animated.
            creatorGoalBannerAnimation.animate(MarqueeTextViewAnimation.AnimationConfiguration.LONG) {
                pushEvent(Event.View.BannerAnimationCompleted(bannerId = displayed.creatorGoalBanner.bannerId))
            }
            pushEvent(Event.View.BannerAnimationStarted)
        }
    }

    private fun renderGoalBannerDisplayedStateWithoutAnimations(displayed: State.Bound.GoalBannerDisplayed) {
        creatorGoalBannerTextView.visibility = View.GONE
        creatorGoalBannerTitle.visibility = View.VISIBLE
        creatorGoalBannerDetails.visibility = View.VISIBLE
        creatorGoalBannerImage.visibility = View.VISIBLE

        val iconDrawable = ContextCompat.getDrawable(context, displayed.creatorGoalBanner.iconResourceId)

        creatorGoalBannerTitle.text = displayed.creatorGoalBanner.title.getString(context)
        creatorGoalBannerDetails.apply {
            // Null or blank details hide the details view rather than leaving an empty line.
            if (displayed.creatorGoalBanner.details.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = displayed.creatorGoalBanner.details
            }
        }
        creatorGoalBannerImage.setImageDrawable(iconDrawable)

        contentView.visibility = View.VISIBLE
        if (!displayed.isAnimationRunning) {
            // Report completion after the time the marquee animation would have taken
            contentView.postDelayed(
                {
                    pushEvent(Event.View.BannerAnimationCompleted(bannerId = displayed.creatorGoalBanner.bannerId))
                },
                with(MarqueeTextViewAnimation.AnimationConfiguration.LONG) {
                    // The delay is the marquee duration plus the start and end delays. For
                    // example, a 10000 ms marquee with 1000 ms delays gives 12000 ms.
                    marqueeAnimationDurationMillis + (2 * startEndAnimationDelayMillis)
                },
            )
            pushEvent(Event.View.BannerAnimationStarted)
        }
    }

    companion object {
        /**
         * Fallback details size before density scaling, used only when the Title style gives no
         * textSize.
         */
        private const val DETAILS_DEFAULT_FONT_SIZE = 18
    }
}
