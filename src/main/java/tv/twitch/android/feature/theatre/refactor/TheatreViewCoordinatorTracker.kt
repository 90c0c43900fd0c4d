/*
 * Turns analytics actions from the theatre view coordinator into tracker calls. Double taps go to
 * the player overlay tracker, and flings first read the chat channel model and then report a chat
 * swipe with its id.
 */
package tv.twitch.android.feature.theatre.refactor

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker

class TheatreViewCoordinatorTracker @Inject constructor(
    private val playerOverlayTracker: PlayerOverlayTracker,
    private val chatSettingsTracker: ChatSettingsTracker,
    @Named("chatChannelModel")
    private val channelModelProvider: DataProvider<ChannelModel>,
) : BasePresenter() {

    fun trackAction(action: TheatreViewCoordinatorPresenter.Action.Analytics) {
        // A double tap is logged by the change it makes: with isShowingChat true it counts as
        // hide_chat_button, otherwise as show_chat_button. A fling takes only the first channel
        // model, so it is tracked at most once per action, and never if the provider emits
        // nothing.
        when (action) {
            is TheatreViewCoordinatorPresenter.Action.Analytics.TrackPlayerDoubleTap -> playerOverlayTracker.trackPlayerButtonClicked(
                if (action.isShowingChat) "hide_chat_button" else "show_chat_button", "double_tap"
            )
            is TheatreViewCoordinatorPresenter.Action.Analytics.TrackPlayerFling -> directSubscribe(
                channelModelProvider.dataObserver().take(
                    1
                ).firstElement()
            ) { channelModel ->
                chatSettingsTracker.chatSwipe(
                    channelModel.id.toString(),
                    action.isExpanded
                )
            }
        }
    }
}
