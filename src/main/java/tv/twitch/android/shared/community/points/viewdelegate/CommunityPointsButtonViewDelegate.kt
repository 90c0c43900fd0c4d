/*
 * Renders ButtonViewState onto the button and turns taps and finished animations back into
 * ButtonViewEvents. Its one piece of mutable state is claim: render sets it only for
 * ClaimAvailable and clears it for every other state, and the click listener reads it to choose
 * between ClaimClicked and ClickEvent. PointsChanged and MultiplierChanged post their end events
 * after ANIMATION_MS, and Error pushes ErrorHandled at once, so observers learn when each of these
 * states is over.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

/**
 * The channel points button of the chat input ([root] is the input's view): the viewer's balance
 * with the channel's points icon, a "+N" while points come in, and the claim icon while a bonus
 * can be claimed (a tap then claims it).
 */
class CommunityPointsButtonViewDelegate(
    context: Context,
    root: View,
    private val communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<CommunityPointsButtonViewDelegate.ButtonViewState, CommunityPointsButtonViewDelegate.ButtonViewEvent>(
    context,
    root.findViewById(R.id.community_points_button_layout)
) {
    private val icon: NetworkImageWidget = contentView.findViewById(R.id.community_points_icon)
    private val total: TextView = contentView.findViewById(R.id.community_points_total)
    private val balanceChange: TextView = contentView.findViewById(R.id.community_points_balance_change)
    /**
     * Set only while a ClaimAvailable state with a claim is rendered; while it is null, a tap is a
     * plain ClickEvent.
     */
    private var claim: ActiveClaimModel? = null

    init {
        contentView.setOnClickListener {
            // With a bonus to claim, a tap claims it; otherwise it opens the rewards.
            val activeClaim = claim
            pushEvent(if (activeClaim != null) ButtonViewEvent.ClaimClicked(activeClaim) else ButtonViewEvent.ClickEvent)
        }
    }

    override fun render(state: ButtonViewState) {
        // Every render starts from a reset, with no claim and no change label, so a state that
        // does not set them never shows stale ones from the previous state.
        claim = null
        balanceChange.visibility = View.GONE
        // Only Disabled turns off taps and fades the button; every other state restores full
        // opacity and clickability.
        contentView.isEnabled = state !is ButtonViewState.Disabled
        contentView.alpha = if (state is ButtonViewState.Disabled) DISABLED_ALPHA else 1f
        when (state) {
            ButtonViewState.Hidden -> hide()
            // Disabled and Loading show the button with the balance text cleared; the icon keeps
            // whatever the last model set.
            ButtonViewState.Disabled, ButtonViewState.Loading -> {
                show()
                total.text = null
            }
            is ButtonViewState.Enabled -> showModel(state.model)
            is ButtonViewState.PointsChanged -> {
                showModel(state.model)
                // The label appears only when the model carries a point gain; a gain of 50 points
                // shows "+50".
                state.model.pointChangeContainer?.pointGain?.let { gain ->
                    balanceChange.text = "+${gain.totalPoints}"
                    balanceChange.visibility = View.VISIBLE
                }
                // The end event is posted whether or not the label showed. Nothing here cancels
                // it, so it fires after 2000 ms even if another state is rendered in between.
                contentView.postDelayed({ pushEvent(ButtonViewEvent.PointsAnimationEnd) }, ANIMATION_MS)
            }
            is ButtonViewState.MultiplierChanged -> {
                showModel(state.model)
                // Shows "x" followed by the multiplier's string form; no label appears when the
                // model has no multiplier.
                state.model.multiplierEarned?.let { multiplier ->
                    balanceChange.text = "x$multiplier"
                    balanceChange.visibility = View.VISIBLE
                }
                contentView.postDelayed({ pushEvent(ButtonViewEvent.MultiplierAnimationEnd) }, ANIMATION_MS)
            }
            is ButtonViewState.ClaimAvailable -> {
                showModel(state.model)
                // The claim is kept for the click listener. If the model has none, the channel's
                // icon stays and a tap still sends ClickEvent.
                claim = state.model.claim
                if (claim != null) {
                    // As in setPointsIcon for a local icon, the URL is cleared before the resource
                    // is set, and the filter is cleared so the claim icon is drawn untinted.
                    icon.setImageURL(null)
                    icon.clearColorFilter()
                    icon.setImageResource(R.drawable.ic_claim)
                }
            }
            is ButtonViewState.Error -> {
                showModel(state.model)
                // ErrorHandled is pushed from within render, once for each Error state rendered.
                pushEvent(ButtonViewEvent.ErrorHandled)
            }
        }
    }

    private fun showModel(model: CommunityPointsModel) {
        show()
        // No tint is passed, so a default icon is drawn with its colour filter cleared.
        communityPointsUtil.setPointsIcon(icon, communityPointsUtil.getCommunityPointsIcon(model.imageUrl), context)
        // The balance is shown abbreviated and localized, or left blank when the model asks to
        // hide the amount.
        total.text = if (model.shouldHidePointAmount()) null else NumberFormatUtil.api24PlusLocalizedAbbreviation(model.balance)
    }

    /**
     * Every state except Hidden, Disabled and Loading carries a model to draw.
     */
    sealed class ButtonViewState : ViewDelegateState {
        object Hidden : ButtonViewState()
        object Disabled : ButtonViewState()
        object Loading : ButtonViewState()
        data class Enabled(val model: CommunityPointsModel) : ButtonViewState()
        data class PointsChanged(val model: CommunityPointsModel) : ButtonViewState()
        data class MultiplierChanged(val model: CommunityPointsModel) : ButtonViewState()
        data class ClaimAvailable(val model: CommunityPointsModel) : ButtonViewState()
        data class Error(val model: CommunityPointsModel) : ButtonViewState()
    }

    /**
     * ClickEvent and ClaimClicked come from a tap; the two animation-end events and ErrorHandled
     * come from render itself.
     */
    sealed class ButtonViewEvent : ViewDelegateEvent {
        object ClickEvent : ButtonViewEvent()
        data class ClaimClicked(val claimModel: ActiveClaimModel) : ButtonViewEvent()
        object PointsAnimationEnd : ButtonViewEvent()
        object MultiplierAnimationEnd : ButtonViewEvent()
        object ErrorHandled : ButtonViewEvent()
    }

    private companion object {
        /**
         * How long the change label stays before its end event is posted; DISABLED_ALPHA is the
         * faded opacity of a Disabled button.
         */
        const val ANIMATION_MS = 2000L
        const val DISABLED_ALPHA = 0.5f
    }
}
