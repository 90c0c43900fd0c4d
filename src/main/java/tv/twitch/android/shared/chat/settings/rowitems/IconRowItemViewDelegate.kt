/*
 * Binds a row with a title and an icon to State, and turns taps anywhere on the row into a single
 * IconRowItemClicked event. Each render replaces the title text, the drawable and the icon's
 * content description.
 */
package tv.twitch.android.shared.chat.settings.rowitems

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.ui.elements.GlideHelper

class IconRowItemViewDelegate(
    root: View
) : RxViewDelegate<IconRowItemViewDelegate.State, IconRowItemViewDelegate.Event>(
    root.context,
    root
) {
    private val title = findView<TextView>(R.id.menu_item_title)
    private val icon = findView<ImageView>(R.id.icon)

    /**
     * The listener goes on the root content view, so the whole row is the tap target rather than
     * only the icon. It is registered once, at construction.
     */
    init {
        contentView.setOnClickListener {
            pushEvent(Event.IconRowItemClicked)
        }
    }

    override fun render(state: State) {
        title.text = state.title
        icon.setImageDrawable(state.icon)
        icon.contentDescription = state.iconDescription
        (state.title as? Spanned)?.let {
            GlideHelper.loadImagesFromSpanned(context, it, title)
        }
    }

    data class State(val title: CharSequence, val icon: Drawable?, val iconDescription: String?) : ViewDelegateState
    sealed class Event : ViewDelegateEvent {
        object IconRowItemClicked : Event()
    }
}
