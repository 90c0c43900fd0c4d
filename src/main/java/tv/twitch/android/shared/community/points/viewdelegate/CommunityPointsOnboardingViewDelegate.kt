/*
 * Shows an onboarding screen for a channel's points currency. It inflates its own layout with no
 * parent when constructed. Rendering Onboarding writes the description from the streamer and
 * currency names and sets up the learn-more link. The learn-more tap and the confirm tap become
 * events.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.strings.R as StringsR

class CommunityPointsOnboardingViewDelegate(context: Context) : RxViewDelegate<CommunityPointsOnboardingViewDelegate.State, CommunityPointsOnboardingViewDelegate.Event>(
        context,
        View.inflate(context, R.layout.community_points_onboarding_screen, null)
) {
    sealed class State : ViewDelegateState {
        data class Onboarding(val streamerName: String, val currencyName: String) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object ConfirmButtonPressed : Event()
        object OnLearnMoreButtonClicked : Event()
    }

    private val description: TextView = findView(R.id.onboarding_description)
    private val learnMoreButton: TextView = findView(R.id.onboarding_description_learn_more)
    /**
     * The confirm tap target is this container frame, not a text view inside it.
     */
    private val confirmButtonBackground: FrameLayout = findView(R.id.confirm_button_container)

    override fun render(state: State) {
        when (state) {
            is State.Onboarding -> {
                // The format arguments go in this order: streamer name first, then currency name.
                description.text = context.getString(StringsR.string.onboarding_description, state.streamerName, state.currencyName)
                // HTML parsing lets the link markup in this string render styled.
                learnMoreButton.text = context.getString(StringsR.string.onboarding_description_learn_more).toHtmlSpanned()
                // The listeners are reassigned on every render and replace the previous ones, so
                // events are not duplicated.
                learnMoreButton.setOnClickListener {
                    pushEvent(Event.OnLearnMoreButtonClicked)
                }
                confirmButtonBackground.setOnClickListener {
                    pushEvent(Event.ConfirmButtonPressed)
                }
            }

        }
    }
}
