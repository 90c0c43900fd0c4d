/*
 * Binds a dialog header with a title, a dismiss button and a labelled action button. Both labels
 * are resolved once at construction. Clicks are pushed out as events, and render changes only the
 * action button's enabled flag.
 */
package tv.twitch.android.shared.ui.elements.dialog

import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.ui.elements.R

class HeaderViewDelegate(
    view: View,
    title: StringResource,
    actionButtonLabel: StringResource
) : RxViewDelegate<HeaderViewDelegate.State, HeaderViewDelegate.Event>(view) {

    /**
     * The state holds only the action button's enabled flag. The title and label come from the
     * constructor and do not change with state.
     */
    data class State(val isActionButtonEnabled: Boolean) : ViewDelegateState

    sealed class Event : ViewDelegateEvent {
        object DismissClicked : Event()
        object ActionButtonClicked : Event()
    }

    private val dismissButton: View = findView(R.id.header_dismiss_button)
    private val headerTitle = findView(R.id.header_title) as TextView
    private val actionButton = findView(R.id.header_action_button) as TextView

    init {
        dismissButton.setOnClickListener {
            pushEvent(Event.DismissClicked)
        }
        // Labels are resolved here, so a later configuration change does not re-resolve them in
        // this instance.
        headerTitle.text = title.getString(context)
        actionButton.text = actionButtonLabel.getString(context)
        actionButton.setOnClickListener {
            pushEvent(Event.ActionButtonClicked)
        }
    }

    /**
     * Dismiss stays clickable whatever the state is; only the action button can be disabled.
     */
    override fun render(state: State) {
        actionButton.isEnabled = state.isActionButtonEnabled
    }
}
