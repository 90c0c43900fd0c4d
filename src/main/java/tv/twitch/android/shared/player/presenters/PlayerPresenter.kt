/*
 * Declares the general player contract shared by stream, VOD and clip presenters. It exposes
 * read-only player facts (playback state, qualities, DRM and caption flags, ad mode, current
 * position) alongside reactive feeds of video stats, manifests, presenter state and video time,
 * plus the controls for pausing, resuming, stopping, error screens and playback options such as
 * looping, audio-only and background audio.
 */
package tv.twitch.android.shared.player.presenters

import com.amazonaws.ivs.player.Quality

import io.reactivex.Flowable
import io.reactivex.Observable

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware
import tv.twitch.android.models.ads.AdPlaybackMode
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.core.TwitchPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

interface PlayerPresenter : LifecycleAware {
    val adPlaybackMode: AdPlaybackMode
    val playerTracker: IPlayerPresenterTracker
    val isDrmContent: Boolean
    val hasCC: Boolean
    val playerProvider: TwitchPlayerProvider
    val videoStatsObservable: Observable<VideoStats>
    val playbackState: TwitchPlayer.PlaybackState
    val currentSegmentOffsetInSeconds: Long
    val manifestObservable: Observable<ManifestResponse>
    val mediaQualities: Set<Quality>
    val playerPresenterState: PlayerPresenterState
    val playerPresenterStateFlowable: Flowable<PlayerPresenterState>
    val currentPositionInMs: Int
    val videoTimeObservable: Observable<Int>
    /**
     * Other player contracts use this property as the default quality for their play and init
     * calls, so setting it changes what those calls pick when no quality is passed.
     */
    var currentPlaybackQuality: String?
    var ccEnabled: Boolean

    /**
     * The size provider is optional and defaults to null, so a view delegate can be attached
     * alone.
     */
    fun attachViewDelegate(
        viewDelegate: PlayerViewDelegate,
        sizeProvider: LegacyPlayerSizeProvider? = null
    )

    fun onPlayerModeChanged(playerMode: PlayerMode)
    fun pause()
    fun resume()
    fun stop()

    fun stateObserver(): Flowable<PlayerPresenterState>

    fun playerMetadataObserver(): Flowable<PlayerEvent>

    /**
     * Every argument has a default, so a bare call shows the error screen with shouldReload set to
     * true and the other values null.
     */
    fun showPlayerErrorUI(
        errorMessageId: Int? = null,
        errorCodeId: Int? = null,
        backgroundColor: Int? = null,
        shouldReload: Boolean = true
    )

    /**
     * Shows an error screen after a player failure.
     */
    fun showPlayerErrorUI(error: ManifestError)
    fun onBackgroundAudioNotificationServiceStarted()
    fun setShouldSaveLastWatchedPosition(shouldSaveLastWatchedPosition: Boolean)
    fun setLoopPlayback(shouldLoop: Boolean)
    fun setIsBeingUsedInBackgroundAudio(isBeingUsed: Boolean)
    fun setPlayerType(playerType: VideoRequestPlayerType)
    fun onRecoverableError(recoverable: Boolean, errorCode: Int?)
    /**
     * The two flags are independent: one shows or hides the error frame, the other sets whether
     * that frame can be closed.
     */
    fun setPlayerErrorFrameVisibility(
        showErrorFrame: Boolean,
        enableCloseFrame: Boolean
    )

    fun setAudioOnlyMode(isAudioOnlyEnabled: Boolean)
}
