/*
 * Shows a notification switch for one channel on a profile card. Clicks on the switch push
 * NotificationToggleClicked carrying the switch's checked state. render sets both the switch and
 * the title from an Initialized state. The delegate never turns the switch back after a click, so
 * it keeps the user's position until the next render sets it.
 */
package tv.twitch.android.feature.profile.profilecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R.string as CoreStrings
import tv.twitch.android.feature.profile.R

class ProfileNotificationBottomActionViewDelegate(context: Context, root: View) :
    RxViewDelegate<ProfileNotificationBottomActionViewDelegate.State, ProfileNotificationBottomActionViewDelegate.Event>(
        context,
        root
    ) {

    private val titleText: TextView = root.findViewById(R.id.title)
    private val notificationSwitch: SwitchCompat = root.findViewById(R.id.toggle)

    init {
        // This is a click listener, not a checked-change listener, so setting isChecked in render
        // pushes no event. A switch toggles itself before its click listener runs, so isChecked is
        // already the new value: a switch that was off sends true.
        notificationSwitch.setOnClickListener {
            pushEvent(Event.NotificationToggleClicked(notificationSwitch.isChecked))
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.Initialized -> {
                // This overwrites any local toggle. For example, if the user switched it on but
                // the state says notificationsEnabled false, the switch shows off again.
                notificationSwitch.isChecked = state.notificationsEnabled
                titleText.text = context.getString(
                    CoreStrings.notifications_for_user,
                    state.channelName
                )
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class NotificationToggleClicked(val notificationsOn: Boolean) : Event()
    }

    sealed class State : ViewDelegateState {
        data class Initialized(val notificationsEnabled: Boolean, val channelName: String) :
            State()
    }

    companion object {
        fun create(inflater: LayoutInflater): ProfileNotificationBottomActionViewDelegate {
            return ProfileNotificationBottomActionViewDelegate(
                inflater.context,
                inflater.inflate(R.layout.profile_notification_bottom_view, null, false)
            )
        }
    }
}
