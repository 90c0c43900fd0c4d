/*
 * Turns clip models into card items on one adapter and sends card taps out as ClipClicked events
 * through a dispatcher that listEventObserver exposes; setItems replaces the list while addItems
 * appends to it.
 */
package tv.twitch.android.shared.clips.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.ui.cards.clip.ClipCardClickedListener
import tv.twitch.android.shared.ui.cards.clip.ClipCardRecyclerItem

/**
 * Binds clips as full-width clip cards and reports card taps as list events.
 */
class ClipsListAdapterBinder @Inject constructor(private val activity: FragmentActivity) {

    sealed class ClipsListEvent {
        data class ClipClicked(val clipModel: ClipModel, val position: Int) : ClipsListEvent()
    }

    val adapter = TwitchAdapter()
    private val eventDispatcher = EventDispatcher<ClipsListEvent>()

    private val clickListener = object : ClipCardClickedListener {
        override fun onClipClicked(clipModel: ClipModel, position: Int, thumbnailView: View?) {
            // Only clip taps become events; avatar taps are dropped by the override below.
            eventDispatcher.pushEvent(ClipsListEvent.ClipClicked(clipModel, position))
        }

        override fun onChannelAvatarClicked(channelName: String) = Unit
    }

    fun setItems(clips: List<ClipModel>) {
        adapter.setAdapterItems(clips.map(::toItem))
    }

    fun addItems(clips: List<ClipModel>) {
        adapter.addItems(clips.map(::toItem))
    }

    fun listEventObserver(): Flowable<ClipsListEvent> = eventDispatcher.eventObserver()

    /**
     * Every item shares the one click listener, so all taps reach the same dispatcher with their
     * position.
     */
    private fun toItem(clip: ClipModel) = ClipCardRecyclerItem(activity, clip, clickListener, isStaticWidth = false)
}
