/*
 * Draws the stream info screen from a layout it inflates itself. It exposes a stream metadata
 * delegate and three containers that other code can fill. Each render rebinds the start button, so
 * a click sends the params of the latest state. The button's label also changes with whether the
 * chosen category names a game package.
 */
package tv.twitch.android.broadcast.onboarding.config.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.onboarding.config.GameBroadcastConfigUpdateEvent
import tv.twitch.android.broadcast.onboarding.config.StreamMetadataViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.strings.R as StringsR

class GameBroadcastInfoViewDelegate(context: Context, root: View) :
    RxViewDelegate<GameBroadcastInfoPresenter.StreamInfoState, GameBroadcastConfigUpdateEvent.ViewEvent>(context, root) {

    /**
     * The layout is inflated with attachToRoot false, because the fragment returns contentView to
     * the framework, which adds it to the container.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.fragment_game_broadcast_info, container, false)
    )

    private val startStreamButton: TextView = findView<TextView>(R.id.open_stream_controls)

    val streamMetadataViewDelegate = StreamMetadataViewDelegate(context, findView(R.id.list_container))

    /**
     * These public containers wrap the section view groups so that other code can place child
     * content in them.
     */
    val streamQualityHeaderContainer: ViewDelegateContainer = findView<ViewGroup>(R.id.stream_quality_section_header_container).toContainer()
    val streamQualityItemContainer: ViewDelegateContainer = findView<ViewGroup>(R.id.stream_quality_item_container).toContainer()
    val streamTipsItemContainer: ViewDelegateContainer = findView<ViewGroup>(R.id.stream_tips_item_container).toContainer()

    override fun render(state: GameBroadcastInfoPresenter.StreamInfoState) {
        // The listener is replaced on each render, so the pushed StartStreamClicked always carries
        // the params of the most recent state.
        startStreamButton.setOnClickListener {
            pushEvent(GameBroadcastConfigUpdateEvent.ViewEvent.StartStreamClicked(state.params))
        }

        // A category with a game package name gives launch_game. A null category or a null package
        // name gives open_stream_controls.
        val buttonTextRes = if(state.params.streamMetadata.category?.gamePackageName != null) {
            StringsR.string.launch_game
        } else {
            StringsR.string.open_stream_controls
        }
        startStreamButton.setText(buttonTextRes)
    }
}
