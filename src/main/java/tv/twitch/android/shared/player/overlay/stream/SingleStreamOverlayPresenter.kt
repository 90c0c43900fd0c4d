/*
 * Builds the overlay for one player and forwards configuration, title, viewer-count and play/pause
 * inputs to two sub-presenters. Most calls delegate to PlayerOverlayPresenter, while play/pause
 * state goes to PlayPausePresenter. The overlay view is created on the first inflateViewDelegate
 * call and reused after that. Because of this, both sub-presenters are attached once, and later
 * containers only receive the same view.
 */
package tv.twitch.android.shared.player.overlay.stream

import android.view.ViewGroup
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.multistream.MultiStreamTitle
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.OverlayLayoutConfiguration
import tv.twitch.android.shared.player.overlay.OverlayLayoutController
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.PlayerOverlayViewDelegate
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences

class SingleStreamOverlayPresenter @Inject constructor(
    override val overlayLayoutController: OverlayLayoutController,
    private val playerOverlayPresenter: PlayerOverlayPresenter,
    private val chromecastHelper: IChromecastHelper,
    private val landscapeChatHelper: LandscapeChatHelper,
    private val playPausePresenter: PlayPausePresenter,
    private val theatreLayoutPreferences: TheatreLayoutPreferences
) : BasePresenter(), StreamOverlayPresenter {
    /**
     * This is null until the first inflateViewDelegate call. After that it is used both to skip
     * re-inflation and to move the existing view.
     */
    private var playerOverlayViewDelegate: PlayerOverlayViewDelegate? = null

    init {
        // PlayPausePresenter only sends toggle events while it is active and attached.
        registerSubPresentersForLifecycleEvents(playerOverlayPresenter, playPausePresenter)
    }

    override fun inflateViewDelegate(container: ViewGroup) {
        // Inflation runs once, so presenters are never attached twice. A later container (the new
        // view a multi-view gives each player as streams join) gets the same overlay.
        playerOverlayViewDelegate?.contentView?.removeFromParentAndAddTo(container)
        // On the first call the safe call above does nothing, because the delegate is still null.
        // On later calls the view has already been moved and this block is skipped.
        if (playerOverlayViewDelegate == null) {
            PlayerOverlayViewDelegate.createAndAddToContainer(container.context, container, overlayLayoutController, chromecastHelper, landscapeChatHelper).apply {
                playerOverlayPresenter.attachViewDelegate(this)
                // The play/pause view inflates itself into the overlay's play/pause and fast-seek
                // container, so it moves along with the overlay.
                val playPauseViewDelegate = PlayPauseViewDelegate(this.playPauseFastSeekContainer)
                playPausePresenter.attach(playPauseViewDelegate)
                // The field is set last, so the null check above only flips once inflation and
                // both attachments are done.
                playerOverlayViewDelegate = this
            }
        }
    }

    override fun bindConfiguration(overlayLayoutConfiguration: OverlayLayoutConfiguration) {
        // Stream and MultiStream bind only their stream model. HostedStream binds the channel
        // together with the hosted stream, and PreviewTheatre binds no model.
        when (overlayLayoutConfiguration) {
            is OverlayLayoutConfiguration.Stream -> {
                playerOverlayPresenter.bindStream(overlayLayoutConfiguration.streamModel)
            }
            is OverlayLayoutConfiguration.HostedStream -> {
                playerOverlayPresenter.bindHostedStream(overlayLayoutConfiguration.channelModel, overlayLayoutConfiguration.hostedStream)
            }
            is OverlayLayoutConfiguration.PreviewTheatre -> {
                playerOverlayPresenter.bindPreviewTheatreOverlay()
            }
            is OverlayLayoutConfiguration.MultiStream -> {
                playerOverlayPresenter.bindStream(overlayLayoutConfiguration.streamModel)
            }
        }
    }

    override fun updateViewerCount(viewerCount: Int) {
        playerOverlayPresenter.updateViewerCount(viewerCount)
    }

    override fun getPlayerOverlayEventsSubject(): Flowable<PlayerOverlayEvents> {
        return playerOverlayPresenter.getPlayerOverlayEventsSubject()
    }

    /**
     * This recomputes the whole overlay layout, the same call as layoutForOverlayConfiguration,
     * rather than setting a title directly.
     */
    override fun updateStreamTitle() {
        playerOverlayPresenter.layoutForOverlayConfiguration()
    }

    override fun bindPlayerPlayPauseEvents(mappedPlayerEvents: Flowable<PlayPausePresenter.State>) {
        playPausePresenter.bind(mappedPlayerEvents)
    }

    fun setMultiStreamId(multiStreamId: String?) {
        playerOverlayPresenter.multiStreamId = multiStreamId
    }

    fun setStreamOverlayConfiguration(streamOverlayConfiguration: StreamOverlayConfiguration) {
        playerOverlayPresenter.streamOverlayConfiguration = streamOverlayConfiguration
    }

    fun layoutForOverlayConfiguration() {
        playerOverlayPresenter.layoutForOverlayConfiguration()
    }

    fun setTwitchRadioButtonEnabled(enabled: Boolean) {
        playerOverlayPresenter.setTwitchRadioEnabled(enabled)
    }

    fun updateStreamTitleAndLogo(title: MultiStreamTitle?, logoUrl: String?) {
        playerOverlayPresenter.updateStreamTitleAndLogo(title, logoUrl)
    }
}
