package tv.twitch.android.feature.theatre.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * The channel-surfing screen of onboarding: one live stream at a time with its chat, a follow
 * header and the follow/skip (or next/go to channel, once followed) buttons.
 */
class PreviewTheatreViewDelegate private constructor(
    activity: FragmentActivity,
    root: View
) : BaseViewDelegate(activity, root) {

    interface ClickListener {
        fun onFollow()
        fun onSkip()
        fun onExit()
        fun onNext()
        fun goToChannel()
    }

    private val playerContainer: ViewGroup = findView(R.id.player_container)
    private val mainContent: View = findView(R.id.main_content_view)
    private val placeholderImage: NetworkImageWidget = findView(R.id.player_thumbnail)
    private val progressBar: View = findView(R.id.progress_bar)
    private val channelName: TextView = findView(R.id.channel_name)
    private val streamTitle: TextView = findView(R.id.stream_title)
    private val gameName: TextView = findView(R.id.game_name)
    private val messageList: RecyclerView = findView(R.id.chat_message_list)
    private val followContainer: View = findView(R.id.follow_container)
    private val alreadyFollowedContainer: View = findView(R.id.already_followed_container)
    private val clickables: List<View> = listOf(
        findView(R.id.follow_channel_button),
        findView(R.id.skip_channel_button),
        findView(R.id.go_to_next_suggestion),
        findView(R.id.go_to_channel),
        findView(R.id.exit_button)
    )
    private var listener: ClickListener? = null

    val followHeaderText: TextView = findView(R.id.follow_header)
    val overlayContainer: ViewGroup = findView(R.id.player_overlay_container)
    val playerViewDelegate: DefaultPlayerViewDelegate =
        DefaultPlayerViewDelegate.createAndAddToContainer(activity, playerContainer)

    init {
        messageList.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        findView<View>(R.id.follow_channel_button).setOnClickListener { listener?.onFollow() }
        findView<View>(R.id.skip_channel_button).setOnClickListener { listener?.onSkip() }
        findView<View>(R.id.go_to_next_suggestion).setOnClickListener { listener?.onNext() }
        findView<View>(R.id.go_to_channel).setOnClickListener { listener?.goToChannel() }
        findView<View>(R.id.exit_button).setOnClickListener { listener?.onExit() }
    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * Only a list adapter can back the chat list; other chat adapters leave it as it is.
     */
    fun setMessageListAdapter(adapter: ChatAdapter) {
        if (adapter is ChannelChatAdapter) {
            messageList.adapter = adapter
        }
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * The buttons are disabled while a stream loads, so a click cannot skip one that is not shown.
     */
    fun changeClickableState(clickable: Boolean) {
        clickables.forEach { it.isEnabled = clickable }
    }

    fun setPlaceholderImage(url: String) {
        placeholderImage.setImageURL(url)
        placeholderImage.visibility = View.VISIBLE
    }

    fun hidePlaceholderImage() {
        placeholderImage.visibility = View.GONE
    }

    fun bindMetadata(streamModel: StreamModel) {
        channelName.text = streamModel.channelDisplayName
        streamTitle.text = streamModel.broadcastTitle
        gameName.text = streamModel.gameDisplayName
        gameName.visibility = if (streamModel.gameDisplayName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A followed channel offers next and go-to-channel; any other offers follow and skip.
     */
    fun toggleBottomNavigation(isFollowed: Boolean) {
        followContainer.visibility = if (isFollowed) View.GONE else View.VISIBLE
        alreadyFollowedContainer.visibility = if (isFollowed) View.VISIBLE else View.GONE
    }

    /**
     * The new stream slides in from the side it is travelling from: the right going forward, the
     * left going back.
     */
    fun animateStreamIn(isForward: Boolean) {
        mainContent.translationX = (if (isForward) 1 else -1) * mainContent.width.toFloat()
        mainContent.alpha = 0f
        mainContent.animate().translationX(0f).alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
    }

    /**
     * The old stream leaves on the opposite side to the one the next stream comes from.
     */
    fun animateStreamOut(isForward: Boolean) {
        mainContent.animate()
            .translationX((if (isForward) -1 else 1) * mainContent.width.toFloat())
            .alpha(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 250L

        fun create(activity: FragmentActivity, inflater: LayoutInflater, container: ViewGroup?): PreviewTheatreViewDelegate {
            return PreviewTheatreViewDelegate(
                activity,
                inflater.inflate(R.layout.preview_theatre_fragment, container, false)
            )
        }
    }
}
