/*
 * Shows the overflow actions on a profile card: report, whisper and share. Each of the three
 * buttons pushes its own Event object when clicked, and the listeners are set once at
 * construction. render takes a State holding only the channel name and writes it into the report
 * and whisper labels. The share button has no label set here.
 */
package tv.twitch.android.feature.profile.profilecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R.string as CoreStrings
import tv.twitch.android.feature.profile.R

class ProfileOverflowBottomActionViewDelegate(context: Context, root: View) :
    RxViewDelegate<ProfileOverflowBottomActionViewDelegate.State, ProfileOverflowBottomActionViewDelegate.Event>(
        context,
        root
    ) {

    private val reportButton: View = root.findViewById(R.id.report)
    private val reportText: TextView = root.findViewById(R.id.report_text)
    private val whisperButton: View = root.findViewById(R.id.whisper)
    private val whisperText: TextView = root.findViewById(R.id.whisper_text)
    private val shareButton: View = root.findViewById(R.id.share)

    init {
        reportButton.setOnClickListener {
            pushEvent(Event.ReportClicked)
        }
        whisperButton.setOnClickListener {
            pushEvent(Event.WhisperClicked)
        }
        shareButton.setOnClickListener {
            pushEvent(Event.ShareClicked)
        }
    }

    /**
     * State is a single data class rather than a sealed hierarchy, so render needs no when branch
     * and updates both labels on every call.
     */
    override fun render(state: State) {
        reportText.text = context.getString(
            CoreStrings.report_username,
            state.channelName
        )
        whisperText.text = context.getString(
            CoreStrings.whisper_user,
            state.channelName
        )
    }

    sealed class Event : ViewDelegateEvent {
        object ReportClicked : Event()
        object WhisperClicked : Event()
        object ShareClicked : Event()
    }

    /**
     * As a data class, two States with the same channelName are equal.
     */
    data class State(val channelName: String) : ViewDelegateState

    companion object {
        /**
         * The view is inflated detached, with a null parent and attachToRoot false, so whoever
         * creates it must attach it.
         */
        fun create(inflater: LayoutInflater): ProfileOverflowBottomActionViewDelegate {
            return ProfileOverflowBottomActionViewDelegate(
                inflater.context,
                inflater.inflate(R.layout.profile_extra_options_bottom_view, null, false)
            )
        }
    }
}
