/*
 * Drives muted preview autoplay for a card's player. A play request succeeds only if the subclass
 * allows it and the autoplay setting permits it (Always, Never, or Wi-Fi only). It then enters
 * LOADING and schedules playback 500 ms later on the main thread. Player state updates move the
 * presenter to PLAYING, which hides the thumbnail and reports a preview start, or back to IDLE,
 * where an error also shows the player's error UI. Pausing cancels any pending start, shows the
 * thumbnail and reports a stop if it was playing. Subclasses supply the play gate, player type,
 * playback start and event reporting.
 */
package tv.twitch.android.shared.ui.cards.autoplay

import android.os.Handler
import android.os.Looper
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.preferences.AutoPlaySettingProvider
import tv.twitch.android.shared.preferences.AutoplaySetting

abstract class BaseAutoPlayPresenter(
    private val playerPresenter: PlayerPresenter,
    private val autoPlaySettingsProvider: AutoPlaySettingProvider,
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
): BasePresenter(), ActivatableObject {

    /**
     * Cleared in onViewDetached, so every use goes through a safe call.
     */
    private var autoPlayViewDelegate: BaseAutoPlayViewDelegate? = null
    /**
     * Records whether this card should currently play. It is read when the presenter becomes
     * active and when a view is attached.
     */
    private var isActiveView = false

    private val mHandler = Handler(Looper.getMainLooper())
    private val mDelayPlayMediaRunnable: Runnable
    /**
     * True from scheduling until the delayed start runs or is cancelled. It blocks double
     * scheduling and lets playMedia ignore a start that was cancelled.
     */
    private var playMediaQueued = false

    private var autoplayState: AutoPlayState = AutoPlayState.IDLE

    protected var shouldMuteAudio: Boolean = true
        private set

    open var errorResource = R.string.broadcast_ended_text
    /**
     * Stays -1 until setTrackingInfo is called. The tracker callback added in init reads it each
     * time it builds properties, so later updates are reported.
     */
    var listPosition: Int = -1
        private set

    init {
        registerInternalObjectForLifecycleEvents(playerPresenter)
        playerPresenter.setShouldSaveLastWatchedPosition(false)
        playerPresenter.playerTracker.customVideoPropertiesProviders.add { properties ->
            properties["list_position"] = listPosition
        }
        mDelayPlayMediaRunnable = Runnable {
            playMedia()
            playMediaQueued = false
        }
    }

    override fun onActive() {
        super.onActive()

        autoPlayViewDelegate?.showThumbnail()
        playerPresenter.onActive()
        directSubscribe(playerPresenter.playerPresenterStateFlowable, DisposeOn.INACTIVE) { playerPresenterState ->
            if (playerPresenterState is PlayerPresenterState.Playing && autoplayState != AutoPlayState.PLAYING) {
                autoPlayViewDelegate?.hideThumbnail(true)
                setPlayerState(AutoPlayState.PLAYING)
                sendLivePreviewStartOrStopEvent(true)
            } else if (playerPresenterState is PlayerPresenterState.Finished
                    || playerPresenterState == PlayerPresenterState.Paused
                    || playerPresenterState == PlayerPresenterState.Stopped) {
                setPlayerState(AutoPlayState.IDLE)
            } else if (playerPresenterState is PlayerPresenterState.Error) {
                setPlayerState(AutoPlayState.IDLE)
                // The thumbnail is hidden here so the error UI drawn on the player stays visible.
                handlePlayerLoadError()
                playerPresenter.showPlayerErrorUI(null, errorResource)
            }
        }

        if (isActiveView) {
            play()
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Drops the player-state subscription along with any other subscriptions before resetting
        // the UI to the thumbnail.
        disposeAll()
        autoPlayViewDelegate?.showThumbnail()
        autoPlayViewDelegate?.clearLiveIndicatorAnimations()
        pause()
    }

    fun attachBaseViewDelegate(viewDelegate: BaseAutoPlayViewDelegate) {
        this.autoPlayViewDelegate = viewDelegate
        playerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        autoPlayViewDelegate?.showThumbnail()
        if (isActiveView) {
            play()
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        autoPlayViewDelegate = null
    }

    private fun startPlayStreamTimer() {
        if (playMediaQueued) { return }
        playMediaQueued = true
        // Removing the callback before posting keeps at most one delayed start pending.
        mHandler.removeCallbacks(mDelayPlayMediaRunnable)
        mHandler.postDelayed(mDelayPlayMediaRunnable, 500)
    }

    private fun stopPlayMediaTimer() {
        playMediaQueued = false
        mHandler.removeCallbacks(mDelayPlayMediaRunnable)
    }

    fun setLoopPlayback(loopPlayback: Boolean) {
        playerPresenter.setLoopPlayback(loopPlayback)
    }

    fun setTrackingInfo(listPosition: Int) {
        this.listPosition = listPosition
    }

    protected abstract fun sendLivePreviewStartOrStopEvent(isStarting: Boolean)

    fun pause() {
        // Cancels a pending delayed start so playback cannot begin after a pause or going inactive.
        stopPlayMediaTimer()
        autoPlayViewDelegate?.showThumbnail()
        // A stop event is sent only when a start was reported, which keeps the events paired.
        if (autoplayState === AutoPlayState.PLAYING) {
            sendLivePreviewStartOrStopEvent(false)
        }
        playerPresenter.onInactive()
        setPlayerState(AutoPlayState.IDLE)
    }

    fun play() {
        // For example, with WifiOnly on mobile data, or with Always while already PLAYING, nothing
        // is scheduled. A LOADING state does not block a repeat call, but the queued flag does.
        if (canStartPlay() && autoplayEnabled() && autoplayState != AutoPlayState.PLAYING) {
            setPlayerState(AutoPlayState.LOADING)
            startPlayStreamTimer()
        }
    }

    private fun autoplayEnabled(): Boolean {
        return when (autoPlaySettingsProvider.getAutoplaySetting()) {
            AutoplaySetting.Always -> true
            AutoplaySetting.Never -> false
            // The Wi-Fi check runs on every play request, so a change in network is picked up the
            // next time play is requested.
            AutoplaySetting.WifiOnly -> networkManager.isConnectedToWifi()
        }
    }

    protected abstract fun startPlayback()

    private fun playMedia() {
        if (!playMediaQueued) { return }
        // The player type is set before the subclass starts playback, so the request uses it.
        playerPresenter.setPlayerType(getPlayerType())
        stopPlayMediaTimer()
        startPlayback()
    }

    abstract fun getPlayerType(): VideoRequestPlayerType

    private fun setPlayerState(autoplayState: AutoPlayState) {
        this.autoplayState = autoplayState
        // Only LOADING shows the loading animation; IDLE and PLAYING both clear it.
        if (autoplayState == AutoPlayState.LOADING) {
            autoPlayViewDelegate?.startStreamLoadingAnimation()
        } else {
            autoPlayViewDelegate?.clearLiveIndicatorAnimations()
        }
    }

    protected abstract fun canStartPlay(): Boolean

    private fun handlePlayerLoadError() {
        autoPlayViewDelegate?.clearLiveIndicatorAnimations()
        autoPlayViewDelegate?.hideThumbnail(true)
        setPlayerState(AutoPlayState.IDLE)
    }

    public override fun setActiveView(isActiveView: Boolean) {
        this.isActiveView = isActiveView

        if (isActiveView) {
            // PLAYING only re-hides the thumbnail, and IDLE re-activates the player and requests
            // play. LOADING is left alone because a start is already pending.
            if (autoplayState === AutoPlayState.PLAYING) {
                autoPlayViewDelegate?.hideThumbnail(true)
            } else if (autoplayState === AutoPlayState.IDLE) {
                playerPresenter.onActive()
                play()
            }
        } else {
            pause()
        }
    }

    open fun isActiveView(): Boolean {
        return this.isActiveView
    }

    protected enum class AutoPlayState {
        IDLE,
        LOADING,
        PLAYING
    }

    companion object
}
