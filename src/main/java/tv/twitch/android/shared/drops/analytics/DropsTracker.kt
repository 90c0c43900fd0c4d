/*
 * Builds analytics payloads for drop callouts shown in a channel and sends each one as a
 * "drops_community_callout_actions" event. Each public method chooses a location and an action,
 * and trackCommonData turns them into a map with fixed keys. Some methods then add extra keys
 * before track sends the map. The only shared state is channelId, which is copied into every
 * event, so updateChannelId should be called before any events are reported.
 */
package tv.twitch.android.shared.drops.analytics

import java.util.HashMap
import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.drops.view.DropsState

class DropsTracker @Inject constructor(private val mAnalyticsTracker: AnalyticsTracker) {

    /**
     * Stays null until updateChannelId runs. Until then, events carry "channel_id" with a null
     * value rather than leaving the key out.
     */
    private var channelId: Int? = null

    fun updateChannelId(channelId: Int) {
        this.channelId = channelId
    }

    /**
     * The location comes from the change's subtype. A drop_instance_id is added only when the
     * change is Claimed, Claimable or ClaimFailed.
     */
    fun onRenderDrop(state: DropItemChange) {
        val data = trackCommonDataWithAction(state, DropsAction.Render, state.campaignId)
        maybeTrackDropInstanceId(state, data)
        track(data)
    }

    /**
     * The location still comes from the change's subtype, so a Claiming or Dismissed change throws
     * here instead of being tracked.
     */
    fun onDismissDrop(state: DropItemChange) {
        track(trackCommonDataWithAction(state, DropsAction.Dismiss, state.campaignId))
    }

    /**
     * The location is fixed to DropsClaimable whatever the state. claimTime is stored as
     * "time_to_claim" unchanged, with no unit conversion.
     */
    fun onClaimDrop(state: DropItemChange.Claimable, claimTime: Int) {
        val data =
            trackCommonData(DropsLocation.DropsClaimable, DropsAction.ClickCTA, state.dropObjectId, state.campaignId)
        maybeTrackDropInstanceId(state, data)
        data["cta_detail"] = "claim"
        data["time_to_claim"] = claimTime
        track(data)
    }

    /**
     * The banner state becomes the action (for example, ShowDetails becomes Expand), and the
     * location is always DropsInfo. The event has a null drop_id and the campaign model's id.
     */
    fun onInfoBannerChange(dropsState: DropsState, campaignModel: UserDropCampaignModel) {
        val action = getActionFromDropState(dropsState)
        track(trackCommonData(DropsLocation.DropsInfo, action, null, campaignModel.id))
    }

    /**
     * The MW variants take only a drop id, so their events have no campaign_id key and no
     * drop_instance_id.
     */
    fun onClaimMWDrop(dropId: String) {
        val data = trackCommonData(DropsLocation.DropsClaimable, DropsAction.ClickCTA, dropId)
        data["cta_detail"] = "claim"
        track(data)
    }

    fun onRenderMWClaimAvailable(dropId: String) {
        track(trackCommonData(DropsLocation.DropsClaimable, DropsAction.Render, dropId))
    }

    fun onRenderMWDropClaimed(dropId: String) {
        track(trackCommonData(DropsLocation.DropsClaimed, DropsAction.Render, dropId))
    }

    fun onRenderMWClaimFailed(dropId: String) {
        track(trackCommonData(DropsLocation.DropsClaimFailed, DropsAction.Render, dropId))
    }

    private fun trackCommonDataWithAction(change: DropItemChange, action: DropsAction, campaignId: String?): HashMap<String, Any?> {
        return trackCommonData(getLocationByState(change), action, change.dropObjectId, campaignId)
    }

    /**
     * Only five subtypes have a location. Claiming and Dismissed throw, which makes them invalid
     * input for onRenderDrop and onDismissDrop.
     */
    private fun getLocationByState(change: DropItemChange): DropsLocation {
        return when (change) {
            is DropItemChange.Available -> DropsLocation.DropsInfo
            is DropItemChange.NoNewAvailable -> DropsLocation.NoNewDrops
            is DropItemChange.Claimable -> DropsLocation.DropsClaimable
            is DropItemChange.Claimed -> DropsLocation.DropsClaimed
            is DropItemChange.ClaimFailed -> DropsLocation.DropsClaimFailed
            is DropItemChange.Claiming,
            is DropItemChange.Dismissed -> {
                throw IllegalStateException("Unexpected state when get drops location: $change")
            }
        }
    }

    /**
     * The when has no else branch, so adding a DropsState value will not compile until a matching
     * action is added here.
     */
    private fun getActionFromDropState(state: DropsState): DropsAction {
        return when (state) {
            DropsState.ShowBanner -> DropsAction.Render
            DropsState.ShowDetails -> DropsAction.Expand
            DropsState.HideDetails -> DropsAction.Minimize
            DropsState.HideAll -> DropsAction.Dismiss
        }
    }

    /**
     * For ClaimFailed, the id is read through its claimState. When no id is found, the key is left
     * out rather than set to null.
     */
    private fun maybeTrackDropInstanceId(change: DropItemChange, data: HashMap<String, Any?>) {
        val dropInstanceId = when (change) {
            is DropItemChange.Claimed -> change.dropInstanceId
            is DropItemChange.Claimable -> change.dropInstanceId
            is DropItemChange.ClaimFailed -> change.claimState.dropInstanceId
            else -> null
        }
        if (dropInstanceId != null) {
            data["drop_instance_id"] = dropInstanceId
        }
    }

    /**
     * location, action, channel_id and drop_id are always written, even when null. campaign_id is
     * written only when it is non-null. For example, a ShowBanner info event becomes {location:
     * DropsInfo value, action: Render value, channel_id, drop_id: null, campaign_id}.
     */
    private fun trackCommonData(impressionType: DropsLocation, action: DropsAction, dropId: String?, campaignId: String? = null): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        data["location"] = impressionType.value
        data["action"] = action.value
        data["channel_id"] = channelId
        data["drop_id"] = dropId
        if (campaignId != null) {
            data["campaign_id"] = campaignId
        }
        return data
    }

    /**
     * Every event from this class uses the same name, so reports tell them apart only by the
     * location and action values.
     */
    private fun track(data: Map<String, Any?>) {
        mAnalyticsTracker.trackEvent("drops_community_callout_actions", data)
    }
}
