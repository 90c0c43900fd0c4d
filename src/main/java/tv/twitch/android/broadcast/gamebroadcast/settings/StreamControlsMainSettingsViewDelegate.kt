/*
 * Binds the stream controls main settings layout, which holds two toggle rows, a message bubbles
 * menu item and a nested volume controls block. Toggle and click streams become typed Events,
 * merged into one Flowable for the presenter. Rendering a State sets the toggle values, hides the
 * preview toggle unless scenes are enabled, and fills in the menu item text.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.databinding.BroadcastVolumeControlsBinding
import tv.twitch.android.broadcast.gamebroadcast.volume.BroadcastVolumeControlViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.menus.infomenu.InfoMenuViewDelegate
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowViewDelegate

internal class StreamControlsMainSettingsViewDelegate constructor(
    context: Context,
    root: View
) : RxViewDelegate<StreamControlsMainSettingsPresenter.State, StreamControlsMainSettingsViewDelegate.Event>(
    context,
    root
) {

    /**
     * Inflates without attaching to the container, because the fragment returns contentView itself
     * as its root.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(
            R.layout.fragment_stream_controls_main_settings,
            container,
            false
        )
    )

    val volumeControlsViewDelegate: BroadcastVolumeControlViewDelegate

    /**
     * The volume controls block is a separate view found by id and bound with its own binding. It
     * is exposed so the presenter can attach the volume sub-presenter to it.
     */
    init {
        val binding = BroadcastVolumeControlsBinding.bind(
            findView<View>(R.id.broadcast_volume_controls)
        )
        volumeControlsViewDelegate = BroadcastVolumeControlViewDelegate(binding)
    }

    private val viewerCountViewDelegate =
        SimpleToggleRowViewDelegate(
            findView<View>(R.id.broadcast_viewer_count_switch),
            tv.twitch.android.core.strings.R.string.display_viewer_count
        )
    private val streamPreviewToggleViewDelegate =
        SimpleToggleRowViewDelegate(
            findView<View>(R.id.broadcast_preview_switch),
            tv.twitch.android.core.strings.R.string.display_stream_preview
        )

    private val messageBubblesMenuItem =
        InfoMenuViewDelegate(findView(R.id.message_bubbles_menu_item))

    sealed class Event : ViewDelegateEvent {
        data class DisplayViewersToggled(val isEnabled: Boolean) : Event()
        data class DisplayPreviewToggled(val isEnabled: Boolean) : Event()
        object MessageBubblesSettingsClicked : Event()
    }

    override fun eventObserver(): Flowable<Event> {
        val viewerCountToggledFlowable =
            viewerCountViewDelegate.eventObserver().map { Event.DisplayViewersToggled(it.isToggled) }
        val streamPreviewToggledFlowable =
            streamPreviewToggleViewDelegate.eventObserver()
                .map { Event.DisplayPreviewToggled(it.isToggled) }
        val openMessageBubblesSettingsFlowable =
            messageBubblesMenuItem.eventObserver()
                .map { Event.MessageBubblesSettingsClicked }
        // Base events are merged with the three child streams, so the presenter's single
        // subscription sees every toggle and click.
        return super.eventObserver().mergeWith(viewerCountToggledFlowable)
            .mergeWith(streamPreviewToggledFlowable)
            .mergeWith(openMessageBubblesSettingsFlowable)
    }

    override fun render(state: StreamControlsMainSettingsPresenter.State) {
        viewerCountViewDelegate.render(SimpleToggleRowViewDelegate.ToggleState(state.isViewerCountEnabled))
        // The preview toggle is hidden unless the scenes experiment is enabled, but its checked
        // value is still rendered.
        streamPreviewToggleViewDelegate.setVisible(state.isScenesEnabled)
        streamPreviewToggleViewDelegate.render(SimpleToggleRowViewDelegate.ToggleState(state.isStreamPreviewEnabled))

        // The menu item shows fixed strings that are set again on every State, with null passed
        // for its middle field.
        messageBubblesMenuItem.render(
            InfoMenuViewDelegate.State(
                context.getString(tv.twitch.android.core.strings.R.string.message_bubbles_option_title),
                null,
                context.getString(tv.twitch.android.core.strings.R.string.message_bubbles_option_description)
            )
        )
    }
}
