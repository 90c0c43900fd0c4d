/*
 * Shows a channel's metadata card and turns its touches and clicks into Events for its presenter.
 * The presenter's State drives render. Init leaves the views as they are, ModelsLoaded fills the
 * text and hides the user buttons, and ModelsAndUserStatusLoaded also sets the follow,
 * notification and subscribe buttons. create inflates the card into the portrait container.
 * layoutPlayerMetadataForState later moves that same view between the portrait and landscape
 * containers and shows or hides it.
 */
package tv.twitch.android.feature.theatre.metadata

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.ExtendedSubButtonState
import tv.twitch.android.shared.subscriptions.UserFollowSubState
import tv.twitch.android.shared.tags.TagsListViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * The extended player metadata: channel avatar and name, title, category, tags, and the follow,
 * notification and subscribe buttons. It sits in the portrait container, or in the landscape one
 * when the layout state says so.
 */
class ExtendedPlayerMetadataViewDelegate private constructor(
    context: Context,
    root: View,
    private val portraitContainer: ViewGroup,
    private val landscapeContainer: ViewGroup
) : RxViewDelegate<ExtendedPlayerMetadataPresenter.State, ExtendedPlayerMetadataViewDelegate.Event>(context, root) {

    /**
     * AvatarClicked carries the channel from the latest render, and SubscribeClicked always
     * carries the icon tracking metadata.
     */
    sealed class Event : ViewDelegateEvent {
        object MetadataTouched : Event()
        data class AvatarClicked(val channelModel: ChannelModel) : Event()
        object FollowClicked : Event()
        object NotificationsClicked : Event()
        data class SubscribeClicked(val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata) : Event()
    }

    private val thumbnail: NetworkImageWidget = findView(R.id.metadata_thumbnail)
    private val channelName: TextView = findView(R.id.metadata_channel_name)
    private val title: TextView = findView(R.id.metadata_title)
    private val subtitle: TextView = findView(R.id.metadata_subtitle)
    private val followButton: TextView = findView(R.id.extended_follow_button_container)
    private val notificationButton: View = findView(R.id.extended_notification_button_container)
    private val subscribeButton: TextView = findView(R.id.extended_subscribe_button_container)

    /**
     * Exposed so another presenter can place its follow/subscribe button view into the collapsed
     * container.
     */
    val followSubscribeButtonContainer = ViewDelegateContainer(findView(R.id.collapsed_follow_sub_button_container))
    val tagsViewDelegate = TagsListViewDelegate(context, findView(R.id.tags_container), false)

    /**
     * Button listeners are set once because they capture nothing that changes; the avatar listener
     * is replaced in bindModels instead because it captures the channel.
     */
    init {
        followButton.setOnClickListener { pushEvent(Event.FollowClicked) }
        notificationButton.setOnClickListener { pushEvent(Event.NotificationsClicked) }
        subscribeButton.setOnClickListener {
            pushEvent(Event.SubscribeClicked(SubscribeButtonTrackingMetadata(SubscribeButtonTrackingMetadata.ICON_STRING_RES)))
        }
        setTouchListener()
    }

    /**
     * Any touch on the metadata is reported (it restarts the overlay's hide timer) and not
     * consumed, so the buttons still get their clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        contentView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                pushEvent(Event.MetadataTouched)
            }
            false
        }
    }

    override fun render(state: ExtendedPlayerMetadataPresenter.State) {
        when (state) {
            // Init draws nothing, keeping whatever the views already show.
            ExtendedPlayerMetadataPresenter.State.Init -> Unit
            is ExtendedPlayerMetadataPresenter.State.ModelsLoaded -> {
                bindModels(state.metadataModel, state.channelModel)
                // The user buttons stay hidden until a state with follow/sub status arrives, so no
                // button shows before that status is known.
                hideUserButtons()
            }
            is ExtendedPlayerMetadataPresenter.State.ModelsAndUserStatusLoaded -> {
                bindModels(state.metadataModel, state.channelModel)
                bindUserStatus(state.userFollowSubState)
            }
        }
    }

    private fun bindModels(metadataModel: VideoMetadataModel, channelModel: ChannelModel) {
        thumbnail.setImageURL(metadataModel.thumbnailUrl)
        // Replaced on each render so a click reports the channel of the latest state.
        thumbnail.setOnClickListener { pushEvent(Event.AvatarClicked(channelModel)) }
        channelName.text = metadataModel.channelName
        title.text = metadataModel.title
        subtitle.text = metadataModel.subtitle
        // A null or "" subtitle hides the line with GONE, taking no space; any other text shows
        // it.
        subtitle.visibility = if (metadataModel.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun hideUserButtons() {
        followButton.visibility = View.GONE
        notificationButton.visibility = View.GONE
        subscribeButton.visibility = View.GONE
    }

    /**
     * Follow is offered until the user follows; then the notification toggle takes its place.
     */
    private fun bindUserStatus(userFollowSubState: UserFollowSubState) {
        // Example: following=true hides follow and shows the notification toggle, selected when
        // liveNotifications is true; following=false shows follow, enabled per
        // isFollowButtonEnabled, and hides the toggle.
        followButton.visibility = if (userFollowSubState.following) View.GONE else View.VISIBLE
        followButton.isEnabled = userFollowSubState.isFollowButtonEnabled
        notificationButton.visibility = if (userFollowSubState.following) View.VISIBLE else View.GONE
        notificationButton.isSelected = userFollowSubState.liveNotifications
        // Hidden removes the subscribe button; Shown sets its enabled state and switches its label
        // between subscribed and subscribe.
        when (val subState = userFollowSubState.extendedSubButtonState) {
            ExtendedSubButtonState.Hidden -> subscribeButton.visibility = View.GONE
            is ExtendedSubButtonState.Shown -> {
                subscribeButton.visibility = View.VISIBLE
                subscribeButton.isEnabled = subState.enabled
                subscribeButton.setText(
                    if (subState.isSubscribed) R.string.subscribed else R.string.subscribe
                )
            }
        }
    }

    /**
     * Moves the metadata to the landscape container in landscape and back in portrait, and shows
     * it only when the state asks for player metadata.
     */
    fun layoutPlayerMetadataForState(metadataLayoutState: MetadataLayoutState) {
        val container = if (metadataLayoutState.isLandscape) landscapeContainer else portraitContainer
        // The identity check reparents only when the target differs. Example: the first landscape
        // call moves the card into landscapeContainer; the next landscape call skips the move and
        // only updates visibility.
        if (contentView.parent !== container) {
            removeFromParentAndAddTo(container)
        }
        if (metadataLayoutState.shouldShowPlayerMetadata) show() else hide()
    }

    companion object {
        /**
         * Inflated against [container] for its layout params and added to [portraitContainer].
         */
        fun create(
            context: Context,
            container: ViewGroup,
            portraitContainer: ViewGroup,
            landscapeContainer: ViewGroup
        ): ExtendedPlayerMetadataViewDelegate {
            val root = LayoutInflater.from(context).inflate(R.layout.player_metadata_view_extended, container, false)
            // Until layoutPlayerMetadataForState runs, the card stays in the portrait container
            // whatever the orientation.
            return ExtendedPlayerMetadataViewDelegate(context, root, portraitContainer, landscapeContainer).also {
                portraitContainer.addView(root)
            }
        }
    }
}
