/*
 * Holds a recycler row for the subscription call-to-action header, binding its layout once when
 * the holder is created.
 */
package tv.twitch.android.shared.leaderboards.header

import android.view.View
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.shared.leaderboards.databinding.SubsCtaHeaderViewBinding

class SubscriptionHeaderItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

    val subsCtaHeaderViewBinding: SubsCtaHeaderViewBinding = SubsCtaHeaderViewBinding.bind(view)
}
