/*
 * Binds a shown overflow state to the bottom sheet layout: the channel name, banner and avatar
 * images, a follow row whose title and icon reflect the follow flag, and a report row. Taps on the
 * rows are pushed as events carrying the state's channel info, and the presenter subscribes to
 * those events.
 */
package tv.twitch.android.shared.activityfeed.ui.overflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.activityfeed.R
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.strings.R as StringsR

class ActivityFeedOverflowMenuViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<OverflowMenuViewState, OverflowMenuViewEvent>(context, root) {

    private val banner: NetworkImageWidget = root.findViewById(R.id.banner)
    private val avatar: AspectRatioMaintainingNetworkImageWidget = root.findViewById(R.id.channel_avatar)
    private val channelName: TextView = root.findViewById(R.id.channel_name)
    private val followButton: InteractiveRowView = root.findViewById(R.id.follow)
    private val reportButton: InteractiveRowView = root.findViewById(R.id.report)

    /**
     * Inflates the layout without attaching it to a parent.
     */
    constructor(inflater: LayoutInflater) : this(inflater.context, inflater.inflate(R.layout.activity_feed_bottom_sheet, null, false))

    override fun render(state: OverflowMenuViewState) {
        when (state) {
            is OverflowMenuViewState.OverflowMenuShownState -> {
                channelName.text = state.internationalizedDisplayName
                banner.setImageURL(state.bannerUrl)
                avatar.setImageURL(state.avatarUrl)

                if (state.isFollowingUser) {
                    followButton.setTitle(context.getString(StringsR.string.unfollow))
                } else {
                    followButton.setTitle(context.getString(StringsR.string.follow))
                }
                // The listener is replaced on each render and captures that state, so a tap pushes
                // unfollow when the rendered flag is true and follow when it is false.
                followButton.setOnClickListener {
                    if (state.isFollowingUser) {
                        pushEvent(OverflowMenuViewEvent.UserUnfollowedViewEvent(state.channelInfo))
                    } else {
                        pushEvent(OverflowMenuViewEvent.UserFollowedViewEvent(state.channelInfo))
                    }
                }
                // The alternate icon marks the already-following case.
                followButton.setIsShowingAlternateIcon(state.isFollowingUser)

                reportButton.setTitle(context.getString(StringsR.string.report))
                reportButton.setOnClickListener {
                    pushEvent(OverflowMenuViewEvent.UserReportedViewEvent(state.channelInfo))
                }
            }
            is OverflowMenuViewState.OverflowMenuHiddenState -> {}
        }
    }
}
