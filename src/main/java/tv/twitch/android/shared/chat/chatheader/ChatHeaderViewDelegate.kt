/*
 * Builds and drives the chat header row: the chat title, an expand icon, a leaderboards button,
 * and two containers that other code fills through the getters with extension buttons and
 * follow/subscribe buttons. The two rearrange methods reorder the header's children for
 * experiments. After the leaderboard variant has run, every state setter and each configuration
 * change reruns one refresh that picks which separators, spacer and title to show from the
 * siblings' current visibility. Whether the whole header shows depends on drag position, a
 * leaderboard hide flag and the `show` override. Leaderboard clicks leave as events through a
 * Flowable.
 */
package tv.twitch.android.shared.chat.chatheader

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.reactivex.Flowable

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.subscriptions.ExtendedSubButtonState

/**
 * With attachToRoot set to true, `inflate` adds the layout to `headerContainer` and returns that
 * container. `contentView` is therefore the passed container, and the lookups below search its
 * children.
 */
class ChatHeaderViewDelegate(context: Context, headerContainer: ViewGroup) :
    BaseViewDelegate(context, LayoutInflater.from(context).inflate(R.layout.chat_header, headerContainer, true)) {

    sealed class Event {
        object LeaderboardsButtonClicked : Event()
    }

    interface InteractionListener

    private val headerContainer: ViewGroup = contentView.findViewById(R.id.header_container)
    private val chatName: TextView = contentView.findViewById(R.id.chat_name)
    private val expandIcon: ImageView = contentView.findViewById(R.id.chat_expand_icon)
    private val leaderboardsButton: ImageView = contentView.findViewById(R.id.leaderboards_icon)

    /**
     * Used to push spaces to the right side of the chat header when the subs CTA experiment is activated
     */
    private val spacer: View = contentView.findViewById(R.id.spacer)
    private val separatorSpacer: View = contentView.findViewById(R.id.separator_spacer)

    private val eventDispatcher = EventDispatcher<Event>()
    private var interactionListener: InteractionListener? = null

    private val extensionsButtonContainer: ViewGroup = contentView.findViewById(R.id.extension_button_container)
    private val followSubButtonContainer: ViewGroup = contentView.findViewById(R.id.follow_sub_button_container)
    private val subsCtaHeaderSeparator: View = contentView.findViewById(R.id.subs_cta_header_separator)

    /**
     * The header starts hidden, so nothing shows until a caller invokes `show`.
     */
    init {
        hide()
        leaderboardsButton.setOnClickListener { eventDispatcher.pushEvent(Event.LeaderboardsButtonClicked) }
    }

    /**
     * Set only by `rearrangeForSubsCtaLeaderboardExperiment`. Until it is set, the visibility
     * refresh returns at once.
     */
    private var isRearrangedForLeaderboardSubCtaExperiment = false
    private var dashboardEnabled = false
    /**
     * `hiddenForLeaderboards` holds the caller's request. `headerHiddenByLeaderboards` records
     * whether that request is what hid the header, so clearing the request only re-shows a header
     * it hid.
     */
    private var hiddenForLeaderboards = false
    private var headerHiddenByLeaderboards = false

    /**
     * Example: in landscape, with two visible extension buttons, the subscribe button shown and
     * leaderboards visible, both separators and the spacer show and the title is hidden. In
     * portrait the separators hide, but the title stays hidden.
     */
    private fun maybeRefreshElementsVisibilityForLeaderboardCtaExperiment() {
        if (!isRearrangedForLeaderboardSubCtaExperiment) return

        val isInLandscape = Experience.isLandscape(context)
        // The container can be visible yet empty, so the child count decides whether it counts as
        // populated.
        val isExtensionButtonContainerPopulated = extensionsButtonContainer.visibility == View.VISIBLE &&
            extensionsButtonContainer.childCount != 0
        val isSubscribeVisible = followSubButtonContainer.visibility == View.VISIBLE
        val shouldShowConnectingElements = isExtensionButtonContainerPopulated &&
            isSubscribeVisible && isInLandscape

        separatorSpacer.visibilityForBoolean(shouldShowConnectingElements)
        subsCtaHeaderSeparator.visibilityForBoolean(shouldShowConnectingElements)
        spacer.visibilityForBoolean(isSubscribeVisible)

        val shouldHideChatName =
            isSubscribeVisible && (leaderboardsButton.visibility == View.VISIBLE || isExtensionButtonContainerPopulated)
        chatName.visibilityForBoolean(!shouldHideChatName)
        chatName.isAllCaps = isInLandscape
    }

    fun getExtensionsButtonContainer(): ViewGroup = extensionsButtonContainer

    fun getFollowSubButtonContainer(): ViewGroup = followSubButtonContainer

    fun rearrangeForSubCTAExperiment() {
        spacer.visibility = View.VISIBLE
        separatorSpacer.visibility = View.GONE

        // Every child is removed before re-adding, because `addView` throws for a view that still
        // has a parent. The order of `addView` calls sets the child order.
        headerContainer.removeAllViews()
        headerContainer.addView(chatName)
        headerContainer.addView(leaderboardsButton)
        headerContainer.addView(extensionsButtonContainer)
        headerContainer.addView(expandIcon)
        headerContainer.addView(spacer)
        headerContainer.addView(followSubButtonContainer)
    }

    fun rearrangeForSubsCtaLeaderboardExperiment() {
        // Set first so the refresh at the end of this method actually runs.
        isRearrangedForLeaderboardSubCtaExperiment = true

        spacer.visibility = View.VISIBLE
        separatorSpacer.visibility = View.VISIBLE

        headerContainer.removeAllViews()
        headerContainer.addView(chatName)
        headerContainer.addView(leaderboardsButton)
        headerContainer.addView(extensionsButtonContainer)
        headerContainer.addView(separatorSpacer)
        headerContainer.addView(subsCtaHeaderSeparator)
        headerContainer.addView(spacer)
        headerContainer.addView(followSubButtonContainer)

        // Adds LR margins to the leaderboards icon and swaps its image.
        leaderboardsButton.apply {
            context.resources.getDimensionPixelSize(CoreR.dimen.default_margin).let { margin ->
                applyMargins(start = margin, end = margin)
            }
            setImageResource(CoreR.drawable.ic_navigation_esports_selector)
        }

        // Applies the current button states to the new arrangement at once instead of waiting for
        // the next setter call.
        maybeRefreshElementsVisibilityForLeaderboardCtaExperiment()
    }

    /**
     * Reapplies the stored configuration, because in Normal mode the expand icon's visibility
     * follows this flag.
     */
    fun setDashboardEnabled(dashboardEnabled: Boolean) {
        this.dashboardEnabled = dashboardEnabled
        updateHeaderConfiguration()
    }

    fun setLeaderboardsButtonState(state: LeaderboardButtonViewState) {
        leaderboardsButton.visibilityForBoolean(state.isVisible)
        leaderboardsButton.isSelected = state.isHighlighted

        // A highlighted button is tinted with the link colour, otherwise with the clickable-icon
        // colour.
        val tintColorId = if (state.isHighlighted) {
            CoreR.color.text_link
        } else {
            CoreR.color.icon_clickable
        }
        leaderboardsButton.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, tintColorId)
        )

        maybeRefreshElementsVisibilityForLeaderboardCtaExperiment()
    }

    fun setFollowSubscribeButtonState(subFollowButtonState: ExtendedSubButtonState) {
        // Only the `Shown` state makes the container visible; any other state hides it.
        followSubButtonContainer.visibilityForBoolean(subFollowButtonState is ExtendedSubButtonState.Shown)
        maybeRefreshElementsVisibilityForLeaderboardCtaExperiment()
    }

    /**
     * Clearing the flag shows the header again if the flag was what hid it.
     */
    fun setHiddenForLeaderboards(hiddenForLeaderboards: Boolean) {
        // Stored before acting so the `show` override below sees the new value.
        this.hiddenForLeaderboards = hiddenForLeaderboards
        // Hides only if the header is visible. If it was already hidden for another reason, the
        // marker stays false and clearing the flag later will not show it.
        if (hiddenForLeaderboards && contentView.visibility == View.VISIBLE) {
            hide()
            headerHiddenByLeaderboards = true
        } else if (!hiddenForLeaderboards && headerHiddenByLeaderboards) {
            // The flag is already false here, so the overridden `show` goes through.
            headerHiddenByLeaderboards = false
            show()
        }
    }

    /**
     * The default argument reuses the stored configuration, so calling with no argument reapplies
     * it. Normal shows the icon only when the dashboard is enabled, rotated to -180; Dashboard
     * always shows it at 0, animating from the current angle.
     */
    fun updateHeaderConfiguration(headerConfiguration: HeaderConfiguration = currentHeaderConfiguration) {
        currentHeaderConfiguration = headerConfiguration
        when (headerConfiguration) {
            HeaderConfiguration.Normal -> {
                expandIcon.visibilityForBoolean(dashboardEnabled)
                expandIcon.animate().rotation(-180.0f)
            }
            HeaderConfiguration.Dashboard -> {
                expandIcon.visibility = View.VISIBLE
                expandIcon.animate().rotation(0f)
            }
        }
    }

    fun observeEvents(): Flowable<Event> = eventDispatcher.eventObserver()

    /**
     * Sets a listener for handling user interactions.
     */
    fun setInteractionListener(interactionListener: InteractionListener?) {
        this.interactionListener = interactionListener
    }

    /**
     * Local playback hides the title, though the experiment refresh may later change its
     * visibility again. Example: SQUAD_STREAMS with null info gives no stream name and falls
     * through to the short stream-chat string.
     */
    fun bindChat(info: ChannelInfo?, chatHeaderMode: ChatHeaderMode, isLocalPlayback: Boolean) {
        chatName.visibilityForBoolean(!isLocalPlayback)
        val streamName = info?.let { channelInfo -> channelInfo.internationalDisplayName(context) }
        chatName.text = when {
            chatHeaderMode == ChatHeaderMode.SQUAD_STREAMS && streamName != null -> {
                context.getString(StringsR.string.channel_name_stream_chat, streamName)
            }
            chatHeaderMode == ChatHeaderMode.WATCH_PARTY -> {
                context.getString(StringsR.string.watch_party_chat)
            }
            else -> {
                context.getString(StringsR.string.stream_chat_short)
            }
        }
    }

    /**
     * Acts only when the visibility must change. A show requested here is still blocked while the
     * leaderboard flag is set.
     */
    fun maybeChangeVisibilityOnPositionChange(isDraggedToMin: Boolean) {
        if (isDraggedToMin && contentView.visibility == View.VISIBLE) {
            hide()
        } else if (!isDraggedToMin && contentView.visibility == View.GONE) {
            show()
        }
    }

    /**
     * Every show path, including drag and the constructor's callers, is ignored while the header
     * is hidden for leaderboards.
     */
    override fun show() {
        if (!hiddenForLeaderboards) {
            super.show()
        }
    }

    /**
     * An orientation change can flip the landscape test, so the experiment layout is refreshed.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        maybeRefreshElementsVisibilityForLeaderboardCtaExperiment()
    }

    /**
     * Starts as Normal, so `setDashboardEnabled` before any explicit configuration applies the
     * Normal rules.
     */
    private var currentHeaderConfiguration: HeaderConfiguration = HeaderConfiguration.Normal

    sealed class HeaderConfiguration {
        object Normal : HeaderConfiguration()
        object Dashboard : HeaderConfiguration()
    }
}
