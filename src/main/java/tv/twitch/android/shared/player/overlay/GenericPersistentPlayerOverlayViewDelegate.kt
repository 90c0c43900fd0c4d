/*
 * Inflates an overlay layout with a title and an action button. It renders both from string
 * resource ids and turns button clicks into an event for observers. The layout can be swapped
 * through the constructor.
 */
package tv.twitch.android.shared.player.overlay

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class GenericPersistentPlayerOverlayViewDelegate(
    context: Context,
    layoutResId: Int = R.layout.generic_embedded_persistent_overlay
) : RxViewDelegate<GenericPersistentPlayerOverlayViewDelegate.State, GenericPersistentPlayerOverlayViewDelegate.Event>(
    context,
    LayoutInflater.from(context).inflate(layoutResId, null, false)
) {
    /**
     * Any layout passed in must contain both ids, or these lookups cannot find the views.
     */
    private val persistentOverlayTitle: TextView = findView(R.id.persistent_overlay_title)
    private val persistentOverlayButton: TextView = findView(R.id.persistent_overlay_button)

    init {
        // Registered once at construction; each click pushes the same singleton event.
        persistentOverlayButton.setOnClickListener { pushEvent(Event.ActionButtonClicked) }
    }

    /**
     * Both fields are resource ids, so every State must carry valid string resources.
     */
    override fun render(state: State) {
        persistentOverlayTitle.setText(state.title)
        persistentOverlayButton.setText(state.buttonLabel)
    }

    data class State(@StringRes val title: Int, @StringRes val buttonLabel: Int) : ViewDelegateState
    sealed class Event : ViewDelegateEvent {
        object ActionButtonClicked : Event()
    }
}
