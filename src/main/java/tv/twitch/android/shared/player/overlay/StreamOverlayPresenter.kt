package tv.twitch.android.shared.player.overlay

import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter

/**
 * Interface for stream overlay logic.
 */
interface StreamOverlayPresenter {
    /**
     * Inflates the view delegate.
     */
    fun inflateViewDelegate(container: ViewGroup)

    /**
     * Bind the presenter to the configuration for the global layout.
     *
     * @param layoutConfiguration Config object for the overlay layout.
     */
    fun bindConfiguration(layoutConfiguration: OverlayLayoutConfiguration)

    /**
     * Interface for updating the viewer count
     */
    fun updateViewerCount(viewerCount: Int)

    /**
     * Interface for updating the title of the stream
     */
    fun updateStreamTitle()

    /**
     * Returns the overlay layout controller.
     */
    val overlayLayoutController: OverlayLayoutController

    /**
     * Bind the presenter to the state observer for the play/pause button.
     *
     * @param playerStateObserver State observer for the play/pause button.
     */
    fun bindPlayerPlayPauseEvents(playerStateObserver: Flowable<PlayPausePresenter.State>)

    /**
     * Returns the events the view delegate generates.
     */
    fun getPlayerOverlayEventsSubject(): Flowable<PlayerOverlayEvents>
}
