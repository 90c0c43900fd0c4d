/*
 * Binds the three buttons of the notifications debug layout to click handlers, and each handler
 * pushes one Event object to the presenter. The views are looked up as fields before the init
 * block registers listeners on them, so the lookups must stay declared above init.
 */
package tv.twitch.android.shared.notifications.debug

import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class NotificationsDebugViewDelegate(
    view: View
) : RxViewDelegate<NotificationsDebugPresenter.State, NotificationsDebugViewDelegate.Event>(view) {

    sealed class Event : ViewDelegateEvent {
        object ShowSelfLiveUpNotification : Event()
        object ShowChannelLiveUpNotification : Event()
        object Dismiss : Event()
    }

    private val selfLiveUpView = findView<View>(R.id.notifications_debug_show_self_live_up)
    private val otherLiveUpView = findView<View>(R.id.notifications_debug_show_channel_live_up)
    private val dismissView = findView<View>(R.id.notifications_debug_menu_close)

    init {
        registerItemClickListeners()
    }

    private fun registerItemClickListeners() {
        selfLiveUpView.setOnClickListener {
            pushEvent(Event.ShowSelfLiveUpNotification)
        }

        otherLiveUpView.setOnClickListener {
            pushEvent(Event.ShowChannelLiveUpNotification)
        }

        dismissView.setOnClickListener {
            pushEvent(Event.Dismiss)
        }
    }

    /**
     * State carries no data, so nothing is redrawn.
     */
    override fun render(state: NotificationsDebugPresenter.State) {}
}
