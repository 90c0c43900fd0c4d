/*
 * Renders the expanded card for one drop campaign and turns taps on it into events. The presenter
 * passes a State, and only the Visible form updates the widgets. Dismiss and collapse taps are
 * wired once when the view is built. The view-details tap is rebound on each render so that it
 * carries the campaign id currently shown. Each tap is sent out as an Event through pushEvent.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.CoreDateUtil

class DropsExpandedViewDelegate(
    context: Context
) : RxViewDelegate<DropsExpandedPresenter.State, DropsExpandedViewDelegate.Event>(
    View.inflate(context, R.layout.drops_expanded_layout, null)
) {
    /**
     * Views are looked up once from the layout inflated in the constructor, so the layout must
     * contain every id listed here.
     */
    private val icon: NetworkImageWidget = findView(R.id.drop_campaign_icon)
    private val description: TextView = findView(R.id.description_text)
    private val bodyText: TextView = findView(R.id.drops_body_text)
    private val endDateText: TextView = findView(R.id.end_date_text)
    private val progressWarningText: TextView = findView(R.id.progress_warning)
    private val viewDetails: TextView = findView(R.id.view_details_text)
    private val dismiss: TextView = findView(R.id.dismiss_button)
    private val collapseIcon: ImageView = findView(R.id.collapse_icon)
    private val coreDateUtil: CoreDateUtil = CoreDateUtil()

    /**
     * These two listeners send events with no data, so they never need rebinding and are set only
     * once.
     */
    init {
        dismiss.setOnClickListener { pushEvent(Event.OnDismiss) }
        collapseIcon.setOnClickListener { pushEvent(Event.OnCollapse) }
    }

    override fun render(state: DropsExpandedPresenter.State) {
        // A state that is not Visible leaves the widgets exactly as the last Visible render left
        // them.
        if (state !is DropsExpandedPresenter.State.Visible) return
        with(state) {
            val context = context
            // The description and the body both use the internationalized display name, built from
            // the channel's display name and login name.
            description.text = DropsUtil.getDescriptionText(
                context,
                userDropCampaignModel,
                DisplayNameFormatter.internationalizedDisplayName(
                    context,
                    channelInfo.displayName,
                    channelInfo.name
                )
            )
            bodyText.text = DropsUtil.getExpandedBodyText(
                context,
                userDropCampaignModel,
                DisplayNameFormatter.internationalizedDisplayName(
                    context,
                    channelInfo.displayName,
                    channelInfo.name
                )
            )
            icon.setImageURL(userDropCampaignModel.imageUrl)
            // The campaign end time is shown in the device's local date and time format inside the
            // localized "ends on" sentence.
            endDateText.text = context.getString(
                tv.twitch.android.core.strings.R.string.drops_end_on,
                coreDateUtil.getLocalizedDateAndTimeString(userDropCampaignModel.endAt)
            )
            // Rebinding here means a tap reports the campaign currently shown, not the one from an
            // earlier render.
            viewDetails.setOnClickListener { pushEvent(Event.OnViewDetails(state.userDropCampaignModel.id)) }
            // The warning is shown only while the state says progress is not being earned, and
            // hidden otherwise.
            progressWarningText.visibilityForBoolean(!state.earningProgress)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object OnDismiss : Event()
        /**
         * Carries the id of the shown campaign so the receiver can open that campaign's details.
         */
        data class OnViewDetails(val campaignId: String) : Event()
        object OnCollapse : Event()
    }
}
