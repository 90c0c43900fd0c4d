/*
 * Inflates the stream tips layout, puts a content list into its list container and reports Next
 * button taps as NextClicked events; it ignores rendered state, and the presenter supplies the
 * list adapter.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class GameBroadcastStreamTipsViewDelegate(context: Context, rootView: View) :
    RxViewDelegate<ViewDelegateState, GameBroadcastStreamTipsViewDelegate.Event>(rootView) {

    sealed class Event : ViewDelegateEvent {
        object NextClicked : Event()
    }

    /**
     * Inflated with attachToRoot false so the fragment can return the view itself.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.fragment_game_broadcast_stream_tips, container, false),
    )

    private val nextButton: View = findView(R.id.game_broadcast_stream_tips_next_button)

    /**
     * The list delegate is built against the container, then removed from any parent and added to
     * that container.
     */
    private val listViewDelegate =
        ContentListViewDelegate.createCustom(
            LayoutInflater.from(context),
            findView(R.id.game_broadcast_stream_tips_list_container),
            ListViewDelegateConfig.rowsWithDefaultDivider(context),
            NoContentConfig.createDefaultConfig(context),
        ).also {
            it.removeFromParentAndAddTo(findView(R.id.game_broadcast_stream_tips_list_container))
        }

    /**
     * No state drives this view; content arrives only through the adapter.
     */
    override fun render(state: ViewDelegateState) {}

    fun setAdapter(adapter: TwitchAdapter) {
        listViewDelegate.setAdapter(adapter)
    }

    /**
     * Runs after the property initializers above it, so nextButton is already set; moving this
     * block earlier would read it before initialization.
     */
    init {
        nextButton.setOnClickListener { pushEvent(Event.NextClicked) }
    }
}
