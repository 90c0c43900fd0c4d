/*
 * Shows, hides and lays out a player overlay view delegate, and keeps its chat and fullscreen
 * buttons in step with cached flags. Show and hide calls emit ShowOverlay or HideOverlay on a
 * subject that callers read as a Flowable. A main-thread timer hides the overlay after a delay,
 * but only in VIDEO_AND_CHAT mode. The button flags are stored in fields so setViewDelegate can
 * replay them onto a new delegate. layoutOverlay waits on a BehaviorSubject for the first attached
 * delegate, so it may be called before setViewDelegate.
 */
package tv.twitch.android.shared.player.overlay

import android.view.View
import android.view.ViewGroup
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.util.Optional
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toMaybe
import tv.twitch.android.util.toOptional

class OverlayLayoutController @Inject constructor(
        private val landscapeChatHelper: LandscapeChatHelper
) : BasePresenter() {
    companion object {}

    /**
     * Holds the pending hide timer; it is disposed before each restart so at most one timer is
     * live.
     */
    private var hideTimerDisposable: Disposable? = null
    private var overlayViewDelegate: BaseViewDelegate? = null
    private var overlayLayoutEvents: PublishSubject<OverlayLayoutEvents> = PublishSubject.create()
    /**
     * Replays the latest delegate to late subscribers; an empty Optional means the view is
     * detached.
     */
    private var viewAttachedSubject: BehaviorSubject<Optional<BaseViewDelegate>> = BehaviorSubject.create()

    /**
     * Cached button flags; setViewDelegate pushes them onto each new PlayerOverlayViewDelegate.
     */
    private var chatButtonVisible = false
    private var isShowingChat = false
    private var fullscreenButtonVisible = false
    /**
     * Read by startHideTimer and set only by layoutOverlay; the default lets the timer run before
     * the first layout.
     */
    private var playerMode = PlayerMode.VIDEO_AND_CHAT

    fun setViewDelegate(viewDelegate: BaseViewDelegate) {
        overlayViewDelegate = viewDelegate
        val playerOverlayViewDelegate = viewDelegate as? PlayerOverlayViewDelegate
        if (playerOverlayViewDelegate != null) {
            // bootstrap state any time the view delegate changes
            playerOverlayViewDelegate.setChatButtonVisible(chatButtonVisible)
            playerOverlayViewDelegate.setChatButtonState(isShowingChat)
            playerOverlayViewDelegate.setFullscreenButtonVisible(fullscreenButtonVisible)
        }
        // Emitting here releases any layoutOverlay calls still waiting for a delegate.
        viewAttachedSubject.onNext(viewDelegate.toOptional())
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // overlayViewDelegate keeps its value; only waiting layouts see the detach, and they wait
        // for the next setViewDelegate.
        viewAttachedSubject.onNext(Optional.empty())
    }

    fun getOverlayLayoutEvents(): Flowable<OverlayLayoutEvents> {
        // LATEST keeps only the newest undelivered event when the consumer falls behind.
        return overlayLayoutEvents.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Starts the timer for when the overlay will be hidden.
     */
    fun startHideTimer(delaySeconds: Long = 3L) {
        // Disposing first makes a restart replace the old timer. In any other mode the old timer
        // is cancelled and none is started, so the overlay stays shown until something hides it.
        hideTimerDisposable?.dispose()
        if (playerMode == PlayerMode.VIDEO_AND_CHAT) {
            hideTimerDisposable = Completable.timer(delaySeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .safeSubscribe {
                        hideOverlay()
                    }
        }
    }

    fun stopHideTimer() {
        hideTimerDisposable?.dispose()
    }

    /**
     * Shows the overlay, and optionally start the hide timer
     *
     * @param startHideTimer If true, start the timer to hide the overlay
     */
    fun showOverlay(startHideTimer: Boolean = true) {
        // True also when no delegate is set; then the event is still emitted but show() is skipped
        // by the safe call.
        if (overlayViewDelegate?.visibility != View.VISIBLE) {
            if (startHideTimer) {
                startHideTimer()
            }
            overlayLayoutEvents.onNext(OverlayLayoutEvents.ShowOverlay)
            overlayViewDelegate?.show()
        }
    }

    /**
     * Hides the overlay after removing the timer
     */
    fun hideOverlay() {
        // With no delegate this is false, so nothing is emitted and any timer keeps running.
        if (overlayViewDelegate?.visibility == View.VISIBLE) {
            stopHideTimer()
            overlayLayoutEvents.onNext(OverlayLayoutEvents.HideOverlay)
            overlayViewDelegate?.hide()
        }
    }

    fun toggleOverlay() {
        // A null delegate takes the show branch.
        if (overlayViewDelegate?.visibility == View.VISIBLE) {
            hideOverlay()
        } else {
            showOverlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timer from calling hideOverlay after destroy.
        hideTimerDisposable?.dispose()
    }

    fun layoutOverlay(
            shouldShowOverlay: Boolean,
            playerMode: PlayerMode,
            playerOverlayContainer: ViewGroup,
            nonVideoOverlayContainer: ViewGroup,
            bitsUiVisible: Boolean,
            adsState: TheatreAdsState
                     ) {
        // Stored before the wait so timers started meanwhile use the new mode.
        this.playerMode = playerMode
        // flatMapMaybe drops empty Optionals and take(1) lays out once. If a delegate is already
        // attached, the replayed value is used at once. Each call adds its own subscription.
        val observable = viewAttachedSubject
                .flatMapMaybe { it.toMaybe() }
                .take(1)
        directSubscribe(observable) { delegate ->
            if (delegate is IPlayerOverlay) {
                delegate.layoutOverlayForState(
                        shouldShowOverlay,
                        playerMode,
                        playerOverlayContainer,
                        nonVideoOverlayContainer,
                        bitsUiVisible,
                        adsState
                                              )
            }
        }
    }

    fun setupOverlayForCurrentMode(playerMode: PlayerMode, streamTitle: String?) {
        val overlay = overlayViewDelegate
        // Other delegates ignore this, and the values are not cached for replay.
        if (overlay is PlayerOverlayViewDelegate) {
            overlay.setupOverlayForCurrentMode(playerMode, streamTitle)
        }
    }

    fun setFullscreenIconForCanExpandState(canExpandMode: Boolean) {
        val overlay = overlayViewDelegate
        if (overlay is PlayerOverlayViewDelegate) {
            overlay.setFullscreenIconForCanExpandState(canExpandMode)
        }
    }

    fun setChatButtonVisible(isVisible: Boolean) {
        // Cached before the push so a later setViewDelegate can restore it.
        chatButtonVisible = isVisible
        val overlay = overlayViewDelegate
        if (overlay is IPlayerOverlay) {
            overlay.setChatButtonVisible(isVisible)
        }
    }

    fun setChatButtonState(showingChat: Boolean) {
        isShowingChat = showingChat
        val overlay = overlayViewDelegate
        if (overlay is IPlayerOverlay) {
            overlay.setChatButtonState(showingChat)
        }
    }

    fun setFullscreenButtonVisible(isVisible: Boolean) {
        fullscreenButtonVisible = isVisible
        val overlay = overlayViewDelegate
        // Only a PlayerOverlayViewDelegate has a fullscreen button; the cached flag is still
        // updated for replay.
        if (overlay is PlayerOverlayViewDelegate) {
            overlay.setFullscreenButtonVisible(isVisible)
        }
    }
}
