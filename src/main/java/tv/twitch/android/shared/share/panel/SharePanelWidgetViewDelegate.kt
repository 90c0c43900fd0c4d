/*
 * Renders the share panel rows for a live channel, a VOD, or a clip
 * (State.InitializeForClipOrChomment), and reports row taps as events. The presenter calls render
 * with one State subtype, which sets which rows are shown and their selection. For live channels,
 * render hands the host row's title, description and spinner to updateHostedButton. The click
 * listeners set in init send Event objects through pushEvent. The two VOD time rows also switch
 * their own selection at once, before any re-render. render never changes the share-to or
 * copy-link rows, so they keep their inflated visibility.
 */
package tv.twitch.android.shared.share.panel

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView
import tv.twitch.android.util.toHtmlSpanned

/**
 * Takes a root view that is already inflated; create inflates the share_panel_widget layout for
 * callers that have only a parent.
 */
class SharePanelWidgetViewDelegate(context: Context, root: View) :
    RxViewDelegate<SharePanelWidgetViewDelegate.State, SharePanelWidgetViewDelegate.Event>(context, root) {
    /**
     * Holds all the UI states/data required to render this view delegate.
     */
    sealed class State : ViewDelegateState {
        /**
         * Whether the share via whisper button in the views should be visible or not.
         */
        abstract val shareWithWhisperButtonVisible: Boolean

        /**
         * updateHostedButton compares currentlyHostedChannelName with channelModel.name to choose
         * host or unhost wording; a null name never matches, so it gives host wording.
         * updatingHostingState turns on the row's loading spinner.
         */
        data class InitializeForLiveChannel(
            override val shareWithWhisperButtonVisible: Boolean,
            val channelModel: ChannelInfo,
            val currentlyHostedChannelName: String?,
            val updatingHostingState: Boolean,
            val hostButtonVisible: Boolean
        ) : State()

        /**
         * shareVodByCurrentTimeHMSStr is inserted into the current-time row's title;
         * shareVodByTime chooses which of the two time rows render marks as selected.
         */
        data class InitializeForVod(
            override val shareWithWhisperButtonVisible: Boolean,
            val shareVodByCurrentTimeHMSStr: String,
            val shareVodByTime: ShareVodByTime
        ) : State()

        data class InitializeForClipOrChomment(
            override val shareWithWhisperButtonVisible: Boolean
        ) : State()
    }

    /**
     * Events pushed out of this view delegate.
     */
    sealed class Event : ViewDelegateEvent {
        object ShareClicked : Event()
        object ShareViaWhisperClicked : Event()
        object LinkCopiedToClipboard : Event()
        object HostChannelClicked : Event()
        /**
         * Sent by both VOD time rows and carries the option that was tapped.
         */
        data class ShareTypeByTimeChanged(val shareVodByTime: ShareVodByTime) : Event()
    }

    companion object {
        /**
         * Inflates with attachToRoot false, so parent only supplies layout params and the caller
         * must add the returned view itself.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup?): SharePanelWidgetViewDelegate {
            return SharePanelWidgetViewDelegate(
                context,
                inflater.inflate(R.layout.share_panel_widget, parent, false)
            )
        }
    }

    // views
    private val shareVodAtStartButton: InteractiveRowView = root.findViewById(R.id.share_vod_at_start_checkbox)
    private val shareVodAtCurrentButton: InteractiveRowView = root.findViewById(R.id.share_vod_at_current_checkbox)
    private val shareToButton: InteractiveRowView = root.findViewById(R.id.share_to_row)
    private val shareWithWhisperButton: InteractiveRowView = root.findViewById(R.id.share_with_whisper_row)
    private val hostChannelButton: InteractiveRowView = root.findViewById(R.id.host_channel)
    private val copyLinkButton: InteractiveRowView = root.findViewById(R.id.copy_link_row)

    /**
     * Sets up the click listeners that push events out to the presenter.
     */
    init {
        // Whichever time row is tapped becomes selected and the other is cleared. For example,
        // tapping the start row gives view != shareVodAtCurrentButton, so the start row is
        // selected and Beginning is pushed.
        shareVodAtStartButton.setOnClickListener { view ->
            shareVodAtCurrentButton.isSelected = view == shareVodAtCurrentButton
            shareVodAtStartButton.isSelected = view != shareVodAtCurrentButton
            pushEvent(Event.ShareTypeByTimeChanged(if (view == shareVodAtCurrentButton)
                ShareVodByTime.CurrentTime else ShareVodByTime.Beginning))
        }
        // Same logic as the start row: here view equals shareVodAtCurrentButton, so the current
        // row is selected and CurrentTime is pushed.
        shareVodAtCurrentButton.setOnClickListener { view ->
            shareVodAtCurrentButton.isSelected = view == shareVodAtCurrentButton
            shareVodAtStartButton.isSelected = view != shareVodAtCurrentButton
            pushEvent(Event.ShareTypeByTimeChanged(if (view == shareVodAtCurrentButton)
                ShareVodByTime.CurrentTime else ShareVodByTime.Beginning))
        }
        shareToButton.setOnClickListener { pushEvent(Event.ShareClicked) }
        copyLinkButton.setOnClickListener { pushEvent(Event.LinkCopiedToClipboard) }
        shareWithWhisperButton.setOnClickListener { pushEvent(Event.ShareViaWhisperClicked) }
        hostChannelButton.setOnClickListener { pushEvent(Event.HostChannelClicked) }
    }

    /**
     * Adjust this view delegate's views based on the state passed-in.
     */
    override fun render(state: State) {
        // Each branch sets the visibility of every row it controls, so rendering a new state type
        // hides rows left visible by the previous one.
        when (state) {
            is State.InitializeForLiveChannel -> {
                // adjust share by time button, only VOD shares
                shareVodAtCurrentButton.visibilityForBoolean(false)
                shareVodAtStartButton.visibilityForBoolean(false)

                // host button
                hostChannelButton.visibilityForBoolean(state.hostButtonVisible)

                // whisper button
                shareWithWhisperButton.visibilityForBoolean(state.shareWithWhisperButtonVisible)
                // Only the live-channel branch refreshes the host row text; the other branches
                // just hide the row.
                updateHostedButton(
                    state.channelModel,
                    state.currentlyHostedChannelName,
                    state.updatingHostingState
                )
            }
            is State.InitializeForVod -> {
                // adjust share by time button, only VOD shares
                shareVodAtCurrentButton.visibilityForBoolean(true)
                // Selection comes from state here, so a re-render replaces any selection set
                // locally by the click listeners.
                shareVodAtCurrentButton.isSelected = state.shareVodByTime == ShareVodByTime.CurrentTime
                shareVodAtStartButton.visibilityForBoolean(true)
                shareVodAtStartButton.isSelected = state.shareVodByTime == ShareVodByTime.Beginning

                // host button
                hostChannelButton.visibilityForBoolean(false)

                // whisper button
                shareWithWhisperButton.visibilityForBoolean(state.shareWithWhisperButtonVisible)

                // set the current VOD HMS text
                shareVodAtCurrentButton.setTitle(context.resources.getString(
                    tv.twitch.android.core.strings.R.string.share_vod_at_time,
                    state.shareVodByCurrentTimeHMSStr
                ))
            }
            is State.InitializeForClipOrChomment -> {
                // adjust share by time button, only VOD shares
                shareVodAtCurrentButton.visibilityForBoolean(false)
                shareVodAtStartButton.visibilityForBoolean(false)

                // host button
                hostChannelButton.visibilityForBoolean(false)

                // whisper button
                shareWithWhisperButton.visibilityForBoolean(state.shareWithWhisperButtonVisible)
            }
        }
    }

    /**
     * Determines what the hosted button should look and behave like based on the passed-in values
     * (channel, currently hosted channel name, loading).
     */
    private fun updateHostedButton(
        channelModel: ChannelInfo,
        currentlyHostedChannelName: String?,
        updatingHostingState: Boolean
    ) {
        // Modify the purpose of the button based on the state of hosting
        val text: Spanned
        // Stays a single space in both updating branches, so the row shows no real description
        // while the loading spinner is visible.
        var description = " "
        val channelDisplayName = channelModel.internationalDisplayName(context)
        // A differing name, including a null hosted name, means this channel is not the hosted
        // one, so the row offers hosting. A matching name offers unhosting. For example, name
        // "abc" with hosted "abc" and updatingHostingState false gives the unhost_channel title
        // and unhost_channel_description.
        if (channelModel.name != currentlyHostedChannelName) {
            if (updatingHostingState) {
                text = context.getString(tv.twitch.android.core.strings.R.string.hosting_channel, channelDisplayName).toHtmlSpanned()
            } else {
                text = context.getString(tv.twitch.android.core.strings.R.string.host_channel, channelDisplayName).toHtmlSpanned()
                description = context.getString(tv.twitch.android.core.strings.R.string.host_channel_description, channelDisplayName)
            }
        } else {
            if (updatingHostingState) {
                text = context.getString(tv.twitch.android.core.strings.R.string.unhosting_channel, channelDisplayName).toHtmlSpanned()
            } else {
                text = context.getString(tv.twitch.android.core.strings.R.string.unhost_channel, channelDisplayName).toHtmlSpanned()
                description = context.getString(tv.twitch.android.core.strings.R.string.unhost_channel_description, channelDisplayName)
            }
        }

        // The spinner matches updatingHostingState, the same flag that chose the in-progress
        // wording above.
        hostChannelButton.setLoadingIndicatorVisible(updatingHostingState)
        hostChannelButton.setTitle(text)
        hostChannelButton.setDescription(description)
    }
}
