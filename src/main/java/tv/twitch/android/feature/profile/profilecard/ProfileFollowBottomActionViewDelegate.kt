/*
 * Shows a single unfollow action on a profile card. A click on the unfollow button is pushed out
 * as UnfollowClicked, and rendering an Initialized state fills the button label with the channel
 * name. Both views are looked up in the constructor, so the root passed in must contain both ids.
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

class ProfileFollowBottomActionViewDelegate(context: Context, root: View) :
    RxViewDelegate<ProfileFollowBottomActionViewDelegate.State, ProfileFollowBottomActionViewDelegate.Event>(
        context,
        root
    ) {

    private val unfollowButton: View = root.findViewById(R.id.unfollow_button)
    private val unfollowText: TextView = root.findViewById(R.id.unfollow_text)

    init {
        unfollowButton.setOnClickListener {
            pushEvent(Event.UnfollowClicked)
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.Initialized -> {
                // The label is a format string with the channel name as its one argument. A name
                // of foo fills the placeholder with foo, and the text is rewritten on every
                // render.
                unfollowText.text = context.getString(
                    CoreStrings.unfollow_channel_name,
                    state.channelName
                )
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        object UnfollowClicked : Event()
    }

    sealed class State : ViewDelegateState {
        data class Initialized(val channelName: String) : State()
    }

    companion object {
        /**
         * The layout is inflated with a null parent and attachToRoot false, so the returned root
         * is detached. The caller must add it to a container itself.
         */
        fun create(inflater: LayoutInflater): ProfileFollowBottomActionViewDelegate {
            return ProfileFollowBottomActionViewDelegate(
                inflater.context,
                inflater.inflate(R.layout.profile_follow_bottom_view, null, false)
            )
        }
    }
}
