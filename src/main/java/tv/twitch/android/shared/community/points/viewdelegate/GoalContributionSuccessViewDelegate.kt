/*
 * Shows the success panel of a goal contribution: the goal's icon and title, a points-raised
 * counter, and thank-you lines naming the viewer's contribution this stream and the streamer. It
 * draws into a container passed in by GoalContributionViewDelegate, which decides when the panel
 * is visible and forwards each Loaded state to render. Two animations are driven by flags in that
 * state: a count-up of the raised total from a previous value, and a floating "+amount" label that
 * rises, fades in, then fades out. The animators for the floating label are built once and reused
 * on every play.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.presenters.GoalContributionPresenter
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.animation.EaseInEaseOutInterpolator
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

/**
 * Works on a layout it is given rather than inflating its own, and never pushes events; the event
 * type only matches the parent delegate's.
 */
class GoalContributionSuccessViewDelegate(
    context: Context,
    root: ConstraintLayout
) : RxViewDelegate<GoalContributionPresenter.State, GoalContributionViewDelegate.ContributionButtonClickEvent>(context, root) {

    private val pointsRaised: TextView = findView(R.id.goal_points_raised)
    private val icon: NetworkImageWidget = findView(R.id.goal_icon)
    private val title: TextView = findView(R.id.goal_title)
    private val mainText: TextView = findView(R.id.goal_successfully_contributed_text)
    private val subText: TextView = findView(R.id.goal_thank_you_text)
    private val contributeToGoalAnimText : TextView = contentView.findViewById(R.id.goal_contribute_to_goal_animation)

    /**
     * Runs only after the rise in playContributeToGoalAnimation finishes, so the label ends fully
     * transparent until the next play.
     */
    private val contributeToGoalFadeOutAnim = ObjectAnimator.ofFloat(contributeToGoalAnimText, "alpha", 1f, 0f).apply {
        duration = 200
    }

    private val contributeToGoalFadeInAnim = ObjectAnimator.ofFloat(contributeToGoalAnimText, "alpha", 0f, 1f).apply {
        duration = 200
    }

    /**
     * Only an end value is given, so each run moves from the current translationY to -35 px
     * (upward); the end listener's reset to 0 makes every run start from the same place.
     */
    private val contributeToGoalAnimation = ObjectAnimator.ofFloat(contributeToGoalAnimText, "translationY", -TRANSLATION_Y).apply {
        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Shared by every count-up animator created in createCountingAnimation.
     */
    private val easeInEaseOutInterpolator = EaseInEaseOutInterpolator(5.0)

    /**
     * States other than Loaded are ignored, leaving the last drawn content. The goal's own image
     * is preferred, falling back to its default image.
     */
    override fun render(state: GoalContributionPresenter.State) {
        if (state is GoalContributionPresenter.State.Loaded) {
            icon.setImageURL(state.goal.image?.url4x ?: state.goal.defaultImage.url4x)
            // Animations start only when the state carries a Start marker, so a re-render with the
            // same data but no marker does not replay them.
            if (state.countUpAnimation is GoalContributionPresenter.CountUpAnimation.Start) {
                createCountingAnimation(pointsRaised, state.countUpAnimation.previousValue, state.goal.pointsContributed).start()
            }
            if (state.goalContributionAnimation is GoalContributionPresenter.GoalContributionAnimation.Start) {
                playContributeToGoalAnimation(state.goalContributionAnimation.amount)
            }
            title.text = state.goal.title
            mainText.text = context.getString(
                StringsR.string.goal_thank_you_container_text,
                NumberFormatUtil.format(state.userPointsContributedThisStream),
                state.channelSettings.pointsName
            )
            subText.text = context.getString(StringsR.string.goal_thank_you_container_subtext, state.streamerName)
        }
    }

    /**
     * Builds, but does not start, a 500 ms animator whose every frame writes the formatted current
     * integer into the view; for example 1200 to 1500 shows values climbing to 1500 and ending
     * exactly on it.
     */
    private fun createCountingAnimation(
        view: TextView,
        fromValue: Int,
        toValue: Int
    ): ValueAnimator {
        return ValueAnimator.ofInt(fromValue, toValue).apply {
            duration = 500
            interpolator = easeInEaseOutInterpolator
            addUpdateListener {
                view.text = NumberFormatUtil.format(it.animatedValue)
            }
        }
    }

    /**
     * Sets the label to "+amount" before animating, so the text is already in place when the
     * fade-in begins.
     */
    private fun playContributeToGoalAnimation(amount: Int) {
        contributeToGoalAnimText.text = context.getString(StringsR.string.points_changed_plus, NumberFormatUtil.format(amount))
        AnimatorSet().apply {
            // Puts the label back at its resting position once the whole set ends.
            AnimationUtil.addListener(this, endListener = {
                contributeToGoalAnimText.translationY = 0f
            })
            // Rise (500 ms) and fade-in (200 ms) start together; the fade-out starts when the rise
            // ends, so the label is fully visible for about 300 ms while still moving.
            play(contributeToGoalAnimation).with(contributeToGoalFadeInAnim).before(contributeToGoalFadeOutAnim)
            start()
        }
    }

    companion object {
       /**
        * Pixels, since translationY is measured in pixels.
        */
       private const val TRANSLATION_Y = 35f
    }
}
