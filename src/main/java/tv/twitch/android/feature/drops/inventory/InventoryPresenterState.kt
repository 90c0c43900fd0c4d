/*
 * Two states of the drops inventory presenter: loaded with claimed drops and in-progress
 * campaigns, or empty with nothing to show.
 */
package tv.twitch.android.feature.drops.inventory

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel

sealed class InventoryPresenterState : PresenterState {

    data class Loaded(val drops: List<DropRewardModel>,
                      val campaigns: List<UserDropCampaignModel>) : InventoryPresenterState()

    object Empty : InventoryPresenterState()
}
