/*
 * Renders the artist card in the radio bottom sheet from a State, showing or hiding the whole view
 * and sending avatar, follow and notification taps to the bottom sheet's dispatcher rather than to
 * its own event stream. A presenter pushes Active or Inactive through render. Each Active render
 * rebinds the views and click listeners from that state, so the listeners always report what the
 * latest state holds.
 */
package tv.twitch.android.feature.theatre.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as CoreR

class ArtistChannelFollowViewDelegate(context: Context,
                                      private val bottomSheetEventDispatcher: EventDispatcher<TwitchRadioBottomSheetViewDelegate.Event>,
                                      root: View = LayoutInflater.from(context).inflate(R.layout.artist_creator, null, false))
    : RxViewDelegate<ArtistChannelFollowViewDelegate.State, ViewDelegateEvent>(context, root) {

    /**
     * Active carries everything one render needs, while Inactive carries nothing and only hides
     * the card.
     */
    sealed class State : ViewDelegateState {
        data class Active(
            val userProfile: ChannelFollowButtonPresenter.FollowAndNotificationStatus,
            val artistModel: ChannelModel,
            val isChannelLive: Boolean
        ) : State()

        object Inactive : State()
    }

    private val followButton: ImageButton = findView(R.id.artist_follow_button)
    private val notificationsButton: ImageButton = findView(R.id.artist_notification_button)
    private val userAvatar: NetworkImageWidget = findView(R.id.artist_user_avatar)
    private val channelName: TextView = findView(R.id.artist_channel_id)
    private val liveIcon: LinearLayout = findView(R.id.artist_creator_live)

    override fun render(state: State) {
        when (state) {
            is State.Active -> {
                // Each Active render makes the card visible again, undoing an earlier Inactive.
                contentView.visibility = View.VISIBLE
                // Listeners are replaced on every Active render, so the ArtistClicked name always
                // comes from the most recent state.
                userAvatar.setOnClickListener {
                    bottomSheetEventDispatcher.pushEvent(TwitchRadioBottomSheetViewDelegate.Event.ArtistClicked(state.artistModel.name))
                }
                followButton.setOnClickListener {
                    bottomSheetEventDispatcher.pushEvent(TwitchRadioBottomSheetViewDelegate.Event.FollowToggle)
                }
                notificationsButton.setOnClickListener {
                    bottomSheetEventDispatcher.pushEvent(TwitchRadioBottomSheetViewDelegate.Event.NotificationsClicked)
                }
                userAvatar.setImageURL(state.artistModel.profileImageUrl)
                channelName.text = state.artistModel.name
                liveIcon.visibilityForBoolean(state.isChannelLive)
                // Enabled and selected come from separate flags, so the button can show as
                // followed while it is disabled.
                followButton.isEnabled = state.userProfile.isEnableFollowButton
                followButton.isSelected = state.userProfile.following
                // The notification bell is tied to following, so it only shows for followed
                // channels; its icon below is still updated while it is hidden.
                notificationsButton.visibilityForBoolean(state.userProfile.following)
                if (state.userProfile.notificationsOn) {
                    notificationsButton.setImageResource(CoreR.drawable.ic_notification_enabled)
                } else {
                    notificationsButton.setImageResource(CoreR.drawable.ic_notification_disabled)
                }
            }
            is State.Inactive -> {
                // Inactive leaves the old text, image and listeners in place; only the next Active
                // render replaces them.
                contentView.visibility = View.GONE
            }
        }

    }
}
