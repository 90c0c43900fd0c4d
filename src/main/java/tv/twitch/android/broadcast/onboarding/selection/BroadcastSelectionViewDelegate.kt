/*
 * Binds the selection layout and translates user input into Events for the presenter. Button
 * clicks and a matching guidelines link click each push an Event. render reshapes the IRL option
 * from the presenter's State.
 */
package tv.twitch.android.broadcast.onboarding.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.span.handleClickableSpans

class BroadcastSelectionViewDelegate (
    context: Context,
    root: View
) : RxViewDelegate<BroadcastSelectionPresenter.State, BroadcastSelectionViewDelegate.Event>(context, root) {

    private val guidelinesTextView: TextView = root.findViewById(R.id.follow_community_guidelines)
    private val streamIrlButton: ViewGroup = root.findViewById(R.id.stream_irl)
    private val streamIrlDescription: TextView = root.findViewById(R.id.stream_irl_description)
    private val streamIrlArrow: ImageView = root.findViewById(R.id.stream_irl_arrow)
    private val streamGamesButton: ViewGroup = root.findViewById(R.id.stream_games)

    init {
        // Android does not deliver clicks to a disabled view, so StreamIrlClicked is only pushed
        // while render has left the button enabled.
        streamIrlButton.setOnClickListener { pushEvent(Event.StreamIrlClicked) }
        streamGamesButton.setOnClickListener { pushEvent(Event.StreamGamesClicked) }

        // The string is handled as HTML with clickable spans. Only a span whose URL equals the
        // guidelines address pushes an event, and any other link in it does nothing here.
        val communityGuidelinesClickableText = context.getString(StringsR.string.follow_community_guidelines)

        guidelinesTextView.handleClickableSpans(
            htmlString = communityGuidelinesClickableText,
            callback =
                { url ->
                    if (url == "https://www.twitch.tv/p/legal/community-guidelines/") {
                        pushEvent(Event.CommunityGuidelinesClicked)
                    }
                }
        )
    }

    override fun render(state: BroadcastSelectionPresenter.State) {
        // All three views follow one flag. When disabled, the button stops taking clicks, the
        // arrow's visibility follows false, and the description switches to the disabled text.
        streamIrlButton.isEnabled = state.isIrlBroadcastingEnabled
        streamIrlArrow.visibilityForBoolean(state.isIrlBroadcastingEnabled)
        streamIrlDescription.text = if (state.isIrlBroadcastingEnabled) {
            context.getString(StringsR.string.broadcast_stream_irl_description)
        } else {
            context.getString(StringsR.string.broadcast_stream_irl_disabled_description)
        }
    }

    /**
     * Sealed, so the presenter's when over these events must cover each one.
     */
    sealed class Event : ViewDelegateEvent {
        object StreamIrlClicked : Event()
        object StreamGamesClicked : Event()
        object CommunityGuidelinesClicked : Event()
    }

    companion object
}
