/*
 * Renders a single info menu row from a State of title, optional icon and optional description,
 * and reports taps on the row as an InfoMenuItemClicked event through the Rx view delegate's event
 * stream.
 */
package tv.twitch.android.shared.ui.menus.infomenu

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.menus.R

class InfoMenuViewDelegate(
        root: View
) : RxViewDelegate<InfoMenuViewDelegate.State, InfoMenuViewDelegate.Event>(root.context, root) {
    private val icon = findView<ImageView>(R.id.icon)
    private val title = findView<TextView>(R.id.menu_item_title)
    private val description = findView<TextView>(R.id.menu_item_description)

    init {
        // The listener sits on the content view, so a tap anywhere in the row emits the event; the
        // event carries no data, so the subscriber must know which row it came from.
        contentView.setOnClickListener {
            pushEvent(Event.InfoMenuItemClicked)
        }
    }

    override fun render(state: State) {
        run {
            icon.setImageDrawable(state.icon)
            title.text = state.title
            description.setTextAndVisibilityIfValid(state.description)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object InfoMenuItemClicked: Event()
    }

    data class State(
            val title: String,
            val icon: Drawable?,
            val description: String?,
    ) : ViewDelegateState
}
