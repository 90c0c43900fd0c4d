/*
 * Builds the referral link screen's root view. While it is being constructed, it inflates two
 * child view delegates, a chart and a card, into containers found inside that root. The children
 * are public fields, so other code can drive each one separately. This delegate's own State
 * declares no subclasses here, and its render does nothing.
 */
package tv.twitch.android.feature.referral.link

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.referral.link.referrallinkcard.ReferralLinkCardViewDelegate
import tv.twitch.android.feature.referral.link.referrallinkchart.ReferralLinkChartViewDelegate

class ReferralLinkViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<ReferralLinkViewDelegate.State, ViewDelegateEvent>(
    context,
    root
) {

    companion object {
        fun createAndAddToContainer(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): ReferralLinkViewDelegate {
            val context = inflater.context
            // The view is not attached to the container, because the fragment returns contentView
            // for the framework to add. The container still supplies layout params.
            val view = inflater.inflate(R.layout.referral_link_fragment, container, false)
            return ReferralLinkViewDelegate(context, view)
        }
    }

    val referralLinkChartViewDelegate: ReferralLinkChartViewDelegate
    val referralLinkCardViewDelegate: ReferralLinkCardViewDelegate

    /**
     * Both ids must exist in referral_link_fragment. A null lookup assigned to the non-null
     * ViewGroup fails during construction.
     */
    init {
        val linkChartContainer: ViewGroup = root.findViewById(R.id.referral_link_graph)
        referralLinkChartViewDelegate =
            ReferralLinkChartViewDelegate.createAndAddToContainer(context, linkChartContainer)

        val linkCardContainer: ViewGroup = root.findViewById(R.id.referral_link_card)
        referralLinkCardViewDelegate =
            ReferralLinkCardViewDelegate.createAndAddToContainer(context, linkCardContainer)
    }

    /**
     * No subclasses are declared here, so this delegate has no state of its own to display.
     */
    sealed class State : ViewDelegateState

    /**
     * Left empty: visible content comes from the chart and card delegates, not from this state.
     */
    override fun render(state: State) {
    }

}
