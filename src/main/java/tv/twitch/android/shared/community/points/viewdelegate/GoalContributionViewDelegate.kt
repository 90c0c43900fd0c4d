/*
 * Hosts the goal contribution screen: one inflated layout holding a details panel, a success
 * panel, confetti and contribution buttons. Each Loaded state chooses which panel is shown, hands
 * the state to that panel's delegate, and rebuilds the buttons from the contribution state.
 * Enabled buttons show an amount with the channel's points icon and push a
 * ContributionButtonClickEvent carrying their type and amount; a disabled state swaps both for a
 * single button showing the reason. States other than Loaded change nothing.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.models.ButtonType
import tv.twitch.android.shared.community.points.models.ContributionState
import tv.twitch.android.shared.community.points.presenters.GoalContributionPresenter
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

class GoalContributionViewDelegate(
    context: Context,
    private val communityPointsUtil: CommunityPointsUtil,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<GoalContributionPresenter.State, GoalContributionViewDelegate.ContributionButtonClickEvent>(
    context,
    LayoutInflater.from(context).inflate(R.layout.goal_contribution_layout, null, false)
) {

    /**
     * Child delegates bound to containers inside this delegate's own layout; they share its views
     * instead of inflating separate ones.
     */
    private val goalContributionSuccessViewDelegate: GoalContributionSuccessViewDelegate
    private val goalDetailsViewDelegate: GoalContributionDetailsViewDelegate

    private val buttonLeft: TextView = findView(R.id.goal_button_left)
    private val buttonRight: TextView = findView(R.id.goal_button_right)
    private val buttonDisabled: TextView = findView(R.id.goal_button_disabled)
    private val confettiAnimation : LottieAnimationView = findView(R.id.confetti_animation)

    /**
     * The containers must be looked up after the layout is inflated by the superclass constructor,
     * which is why the children are created here rather than at declaration.
     */
    init {
        val successContainer: ConstraintLayout = findView(R.id.goal_contribution_success)
        goalContributionSuccessViewDelegate = GoalContributionSuccessViewDelegate(context, successContainer)
        val detailsContainer: ConstraintLayout = findView(R.id.goal_contribution_details)
        goalDetailsViewDelegate = GoalContributionDetailsViewDelegate(context, detailsContainer)
    }

    /**
     * Exactly one panel is visible at a time: details when isShowingGoalDetails is true, otherwise
     * success. Only the visible child is rendered, so the hidden one keeps whatever it last drew.
     */
    override fun render(state: GoalContributionPresenter.State) {
        if (state is GoalContributionPresenter.State.Loaded) {
            if (state.isShowingGoalDetails) {
                goalDetailsViewDelegate.setVisibility(View.VISIBLE)
                goalContributionSuccessViewDelegate.setVisibility(View.GONE)
                goalDetailsViewDelegate.render(state)
            } else {
                goalContributionSuccessViewDelegate.setVisibility(View.VISIBLE)
                goalDetailsViewDelegate.setVisibility(View.GONE)
                goalContributionSuccessViewDelegate.render(state)
            }
            // Confetti accompanies the success panel only.
            confettiAnimation.visibilityForBoolean(!state.isShowingGoalDetails)
            setContributionState(state)
        }
    }

    /**
     * If the contribution state is neither Disabled nor Enabled, every button keeps its previous
     * visibility and text.
     */
    private fun setContributionState(state: GoalContributionPresenter.State.Loaded) {
        if (state.contributionState is ContributionState.Disabled) {
            buttonLeft.visibility = View.GONE
            buttonRight.visibility = View.GONE
            buttonDisabled.visibility = View.VISIBLE
            buttonDisabled.text = context.getString(state.contributionState.reasonDisabledString)
        } else if (state.contributionState is ContributionState.Enabled) {
            buttonDisabled.visibility = View.GONE
            setButtonState(buttonLeft, state.channelSettings.icon, ButtonType.LEFT, state.contributionState.leftAmount)
            setButtonState(buttonRight, state.channelSettings.icon, ButtonType.RIGHT, state.contributionState.rightAmount)
        }
    }

    /**
     * An amount of 0 hides the button. Otherwise the click listener is replaced on every render,
     * so a click always reports the amount from the latest state, for example 250 instead of an
     * earlier 100.
     */
    private fun setButtonState(button: TextView, icon: Icon, type: ButtonType, amount: Int) {
        if (amount == 0) {
            button.visibility = View.GONE
        } else {
            button.text = createButtonSpannable(icon, type, amount, button)
            button.setOnClickListener { pushEvent(ContributionButtonClickEvent(type, amount)) }
            button.visibility = View.VISIBLE
        }
    }

    /**
     * LEFT uses the minimum-button string and RIGHT the maximum-button string; both receive the
     * formatted amount and a "points-image" span for the icon. Only a user-generated icon supplies
     * a URL; any other icon passes null and leaves the choice of default image to
     * CommunityPointsUtil.
     */
    private fun createButtonSpannable(icon: Icon, type: ButtonType, amount: Int, view: TextView): Spannable {
        val spannable = annotationSpanHelper.createAnnotatedSpannable(
            when (type) {
                ButtonType.LEFT -> StringsR.string.goal_min_button_text
                ButtonType.RIGHT -> StringsR.string.goal_max_button_text
            },
            mapOf("points-image" to communityPointsUtil.getCommunityPointsIconSpanArg(
                (icon as? Icon.UserGeneratedIcon)?.url,
                color = ContextCompat.getColor(context, ResourcesR.color.white),
                type = MediaSpan.Type.Reward
            )),
            NumberFormatUtil.format(amount)
        )
        // Loads the images referenced by the spannable's spans into the button that will display
        // it.
        GlideHelper.loadImagesFromSpanned(context, spannable, view)
        return spannable
    }

    /**
     * Equality and hashing include buttonType even though only amount is readable from outside.
     */
    data class ContributionButtonClickEvent(private val buttonType: ButtonType, val amount: Int) : ViewDelegateEvent
}
