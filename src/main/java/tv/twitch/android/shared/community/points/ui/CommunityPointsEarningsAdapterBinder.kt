/*
 * Maps each earn-type model to a CommunityPointsEarningsItem built with the injected activity, and
 * on every bind call replaces the injected adapter's items with that list.
 */
package tv.twitch.android.shared.community.points.ui

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.communitypoints.EarnTypeItemModel

class CommunityPointsEarningsAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    val adapter: TwitchAdapter
) {
    fun bind(earnTypeItems: List<EarnTypeItemModel>) {
        adapter.setAdapterItems(earnTypeItems.map { earnTypeItem -> CommunityPointsEarningsItem(activity, earnTypeItem) })
    }
}
