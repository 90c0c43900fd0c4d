/*
 * Reports drop inventory and claim-button analytics under three event names. Claim buttons being
 * shown go to "drops_client_claimable_impression", rendered available campaigns go to
 * "drops_available_actions", and renders, clicks, account-link taps and claims of drops or rewards
 * go to "drops_inventory_reward_actions". The class keeps no state: each public method picks an
 * action, a claim status and ids, and then a private helper builds a map with fixed keys and sends
 * it. Claim status is derived from the drop's flags by getClaimStatus, unless the caller already
 * knows it and passes it in.
 */
package tv.twitch.android.shared.drops.analytics

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel

class InventoryTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Inventory and details impressions send a campaign id with a null channel id. The chat
     * impression does the reverse and sends a channel id with a null campaign id.
     */
    fun onClaimButtonShownInventory(drop: TimeBasedDropModel, campaign: UserDropCampaignModel) {
        trackClaimImpression(ClaimLocations.Inventory, drop.id, campaign.id, null)
    }

    fun onClaimButtonShownLiveChannel(dropId: String, channelId: Int) {
        trackClaimImpression(ClaimLocations.Chat, dropId, null, channelId)
    }

    fun onClaimButtonShownDropDetails(dropId: String, campaignId: String) {
        trackClaimImpression(ClaimLocations.DropDetails, dropId, campaignId, null)
    }

    /**
     * This event has no drop_id and no claim_status. It reports only the campaign, whether its
     * account is linked, and the render action.
     */
    fun onAvailableCampaignRendered(campaign: UserDropCampaignModel) {
        val data = mapOf(
            "campaign_id" to campaign.id,
            "account_linked" to campaign.isAccountConnected,
            "action" to InventoryActions.Render.value,
        )
        analyticsTracker.trackEvent("drops_available_actions", data)
    }

    /**
     * The claim status is computed from the drop's flags at the moment of the call, so it reflects
     * the drop's current state.
     */
    fun onCampaignDropRenderedInList(drop: TimeBasedDropModel, campaign: UserDropCampaignModel) {
        trackDropAction(InventoryActions.Render, getClaimStatus(drop), drop.id, campaign.id, campaign.isAccountConnected)
    }

    /**
     * The reward is keyed by benefitId, and trackRewardAction always reports it as already
     * claimed.
     */
    fun onInventoryRewardDropRenderedInList(drop: DropRewardModel) {
        trackRewardAction(InventoryActions.Render, drop.benefitId, drop.isConnected)
    }

    fun onCampaignDropClicked(drop: TimeBasedDropModel, campaign: UserDropCampaignModel) {
        trackDropAction(InventoryActions.Click, getClaimStatus(drop), drop.id, campaign.id, campaign.isAccountConnected)
    }

    fun onRewardDropClicked(drop: DropRewardModel) {
        trackRewardAction(InventoryActions.Click, drop.benefitId, drop.isConnected)
    }

    /**
     * account_linked is always sent as false here, whatever the campaign's actual state.
     */
    fun onConnectAccountLink(claimStatus: ClaimStatus, dropId: String, campaignId: String?) {
        trackDropAction(InventoryActions.ConnectAccount, claimStatus, dropId, campaignId, false)
    }

    /**
     * Only the drop id is known here, so the status is fixed to Claimable and both campaign_id and
     * account_linked are sent as null.
     */
    fun onDropClaimedFromChannelCallOut(dropId: String) {
        trackDropAction(InventoryActions.Claim, ClaimStatus.Claimable, dropId, null, null)
    }

    fun onDropClaimedFromInventory(drop: TimeBasedDropModel, campaign: UserDropCampaignModel) {
        trackDropAction(
            InventoryActions.Claim,
            getClaimStatus(drop),
            drop.id,
            campaign.id,
            campaign.isAccountConnected
        )
    }

    fun onDropClaimedFromDetails(dropId: String, campaignId: String?, isAccountConnected: Boolean?) {
        trackDropAction(InventoryActions.Claim, ClaimStatus.Claimable, dropId, campaignId, isAccountConnected)
    }

    /**
     * All five keys are always present in the map, and missing values are sent as null rather than
     * left out.
     */
    private fun trackDropAction(action: InventoryActions, claimStatus: ClaimStatus, dropId: String?, campaignId: String?, isAccountConnected: Boolean?) {
        val data = mapOf(
            "drop_id" to dropId,
            "campaign_id" to campaignId,
            "action" to action.value,
            "claim_status" to claimStatus.value,
            "account_linked" to isAccountConnected
        )
        analyticsTracker.trackEvent("drops_inventory_reward_actions", data)
    }

    /**
     * Shares its event name with the drop actions, but uses reward_id instead of drop_id and has
     * no campaign_id. claim_status is always "claimed".
     */
    private fun trackRewardAction(action: InventoryActions, rewardId: String?, isAccountConnected: Boolean?) {
        val data = mapOf(
            "reward_id" to rewardId,
            "action" to action.value,
            "claim_status" to ClaimStatus.AlreadyClaimed.value,
            "account_linked" to isAccountConnected
        )
        analyticsTracker.trackEvent("drops_inventory_reward_actions", data)
    }

    /**
     * ui_context holds the location string, for example "inventory_page" for Inventory.
     */
    private fun trackClaimImpression(uiContext: ClaimLocations, dropId: String?, campaignId: String?, channelId: Int?) {
        val data = mapOf(
            "drop_id" to dropId,
            "campaign_id" to campaignId,
            "channel_id" to channelId,
            "ui_context" to uiContext.value,
        )

        analyticsTracker.trackEvent("drops_client_claimable_impression", data)
    }

    /**
     * The checks run in order, so the first true flag wins. A drop that is both claimable and
     * locked reports Claimable, and a drop with no flag set reports InProgress.
     */
    private fun getClaimStatus(drop: TimeBasedDropModel): ClaimStatus {
        return when {
            drop.isClaimed -> ClaimStatus.AlreadyClaimed
            drop.isClaimable -> ClaimStatus.Claimable
            drop.isLocked -> ClaimStatus.Blocked
            else -> ClaimStatus.InProgress
        }
    }

    /**
     * What gets sent is the string, not the constant name. Changing a string therefore changes the
     * reported data.
     */
    enum class ClaimStatus(val value: String) {
        AlreadyClaimed("claimed"),
        InProgress("in_progress"),
        Blocked("blocked"),
        Claimable("claimable")
    }

    enum class InventoryActions(val value: String) {
        Render("render"),
        Click("click"),
        ConnectAccount("connect_account"),
        Claim("claim")
    }

    enum class ClaimLocations(val value: String) {
        Chat("chat"),
        Inventory("inventory_page"),
        DropDetails("reward_details")
    }
}
