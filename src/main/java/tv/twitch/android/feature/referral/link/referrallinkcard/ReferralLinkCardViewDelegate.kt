/*
 * Inflates the referral link card straight into a given container and shows or hides it according
 * to the card presenter's State. A ReferralLink state shows the link text and rebinds the copy
 * button, so a click pushes CopyReferralLinkClicked carrying that state's link. NoReferralLink
 * hides the whole card.
 */
package tv.twitch.android.feature.referral.link.referrallinkcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.referral.link.R
import tv.twitch.android.feature.referral.link.referrallinkcard.ReferralLinkCardPresenter.State

class ReferralLinkCardViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<State, ReferralLinkCardViewDelegate.Event>(
    context,
    root
) {

    companion object {
        fun createAndAddToContainer(context: Context, container: ViewGroup): ReferralLinkCardViewDelegate {
            val inflater = LayoutInflater.from(context)
            // attachToRoot is true, so inflate returns the container itself, and the lookups below
            // search inside it.
            val view = inflater.inflate(R.layout.referral_link_card, container, true)
            return ReferralLinkCardViewDelegate(context, view)
        }
    }

    private val cardContainer: ViewGroup = root.findViewById(R.id.referral_link_card_container)
    private val referralLink: TextView = root.findViewById(R.id.referral_link)
    private val copyReferralLinkButton: TextView = root.findViewById(R.id.copy_referral_link)

    sealed class Event : ViewDelegateEvent {
        data class CopyReferralLinkClicked(val referralLink: String) : Event()
    }

    override fun render(state: State) {
        // Any other State subtype leaves the card unchanged.
        if (state is State.NoReferralLink) {
            // GONE removes the card from layout, so it takes up no space.
            cardContainer.visibility = View.GONE
        } else if (state is State.ReferralLink) {
            cardContainer.visibility = View.VISIBLE
            referralLink.text = state.referralLink
            // Each render replaces the listener, so a click reports the link from the most
            // recently rendered ReferralLink state.
            copyReferralLinkButton.setOnClickListener {
                pushEvent(Event.CopyReferralLinkClicked(state.referralLink))
            }
        }
    }
}
