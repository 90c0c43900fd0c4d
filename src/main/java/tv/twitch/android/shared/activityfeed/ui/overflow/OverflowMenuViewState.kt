/*
 * Models the overflow menu as either hidden or shown, and each value serves as both presenter
 * state and view delegate state.
 */
package tv.twitch.android.shared.activityfeed.ui.overflow

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo

sealed class OverflowMenuViewState : PresenterState, ViewDelegateState {
    object OverflowMenuHiddenState : OverflowMenuViewState()

    /**
     * The avatar and banner URLs are nullable, so a shown menu may lack either image.
     */
    data class OverflowMenuShownState(
        val channelInfo: ChannelInfo,
        val internationalizedDisplayName: String,
        val avatarUrl: String?,
        val bannerUrl: String?,
        val isFollowingUser: Boolean
    ) : OverflowMenuViewState()
}
