/*
 * Lists the actions the campaign details view can ask for: open the inventory, browse channels for
 * a game by name, connect an account through a link URL, or open a marketing URL.
 */
package tv.twitch.android.feature.drops.campaign.details

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class CampaignViewEvent : ViewDelegateEvent {
    object ViewInventory : CampaignViewEvent()
    data class ViewChannels(val gameName: String) : CampaignViewEvent()
    data class ConnectAccount(val linkUrl: String) : CampaignViewEvent()
    data class ViewMarketing(val url: String) : CampaignViewEvent()
}
