/*
 * Shows the end-of-goal card: title, percentage raised, contributed-versus-needed points with the
 * channel's points icon, the goal image and a single action button. Every render redraws the whole
 * card from GoalEndedPresenter.State, and the goal-reached flag controls both the percentage
 * colour and whether confetti shows. The button's click listener is set once at construction and
 * pushes the ActionButtonClicked singleton to whoever observes this delegate.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.presenters.GoalEndedPresenter
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

class GoalEndedViewDelegate(
    context: Context,
    private val communityPointsUtil: CommunityPointsUtil,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<GoalEndedPresenter.State, GoalEndedViewDelegate.ActionButtonClicked>(
    context,
    LayoutInflater.from(context).inflate(R.layout.goal_ended_layout, null, false)
) {

    private val titleText = findView<TextView>(R.id.goal_ended_title_text)
    private val percentText = findView<TextView>(R.id.goal_ended_percent_text)
    private val channelPointsText = findView<TextView>(R.id.goal_ended_channel_points_text)
    private val actionButton = findView<TextView>(R.id.goal_ended_action_button)
    private val icon = findView<NetworkImageWidget>(R.id.goal_ended_icon)
    private val confettiLottieView = findView<LottieAnimationView>(R.id.confetti_animation)

    /**
     * Set once here rather than in render, since the event carries no state-dependent data.
     */
    init {
        actionButton.setOnClickListener { pushEvent(ActionButtonClicked) }
    }

    /**
     * Everything is recomputed from the state on each call, so rendering a later state fully
     * replaces an earlier one; the goal's own image is preferred over its default image.
     */
    override fun render(state: GoalEndedPresenter.State) {
        val pointsContributed = state.goal.pointsContributed
        val amountNeeded = state.goal.amountNeeded
        titleText.text = context.getString(StringsR.string.goal_ended_title, state.goal.title)
        actionButton.text = context.getString(StringsR.string.goal_ended_button)

        setPercentText(
            state.goalReached,
            pointsContributed,
            amountNeeded
        )
        setChannelPointsText(
            pointsContributed,
            amountNeeded,
            state.channelSettings.pointsName,
            state.channelSettings.icon
        )
        // Confetti appears only when the goal was reached.
        confettiLottieView.visibilityForBoolean(state.goalReached)
        icon.setImageURL(state.goal.image?.url4x ?: state.goal.defaultImage.url4x)
    }

    /**
     * Float division then truncation: 750 of 1000 gives 75, 333 of 1000 gives 33. The value is not
     * capped, so 1500 of 1000 gives 150. With needed 0 the division yields Infinity (or NaN when
     * contributed is also 0), which toInt turns into Int.MAX_VALUE or 0. The colour depends on
     * goalReached, not on the computed percentage.
     */
    private fun setPercentText(goalReached: Boolean, contributed: Int, needed: Int) {
        percentText.text = context.getString(
            StringsR.string.goal_percent_raised_text,
            (contributed.toFloat() / needed * 100).toInt()
        )
        percentText.setTextColor(
            if (goalReached) ContextCompat.getColor(context, ResourcesR.color.success)
            else ContextCompat.getColor(context, ResourcesR.color.text_alt_2)
        )
    }

    /**
     * Builds the "contributed of needed" line with the points name; the "points-image" span uses
     * the user-generated icon URL when there is one, tinted with the base text colour.
     */
    private fun setChannelPointsText(contributed: Int, needed: Int, pointsName: String, icon: Icon) {
        val cpAnnotationArgType = communityPointsUtil.getCommunityPointsIconSpanArg(
            (icon as? Icon.UserGeneratedIcon)?.url,
            color = ContextCompat.getColor(context, ResourcesR.color.text_base),
            type = MediaSpan.Type.Reward
        )
        val spannable = annotationSpanHelper.createAnnotatedSpannable(
            stringResId = StringsR.string.goal_ended_channel_points,
            annotationSpanArgTypeMap = mapOf("points-image" to cpAnnotationArgType),
            NumberFormatUtil.format(contributed),
            NumberFormatUtil.format(needed),
            pointsName
        )
        // Starts loading the span's image into this TextView before the text is assigned.
        GlideHelper.loadImagesFromSpanned(context, spannable, channelPointsText)
        channelPointsText.text = spannable
    }

    /**
     * A single shared object, since the click carries no data.
     */
    object ActionButtonClicked : ViewDelegateEvent
}
