/*
 * Moves a chat view delegate in and out of an overlay container in answer to TheatreChatRequest
 * values from a DataProvider, which it subscribes to as soon as it is constructed. Nothing is
 * shown or hidden until a container is attached with attachChatOverlayContainer. The reference is
 * dropped again when the view detaches. Showing hides the player overlay in video-and-chat mode
 * and tells the metadata coordinator. Hiding restores the player overlay for the audio, Chromecast
 * and chat-only modes. Listeners get ClearInputsRequested and OverlayVisibilityChanged events
 * through eventsObserver.
 */
package tv.twitch.android.feature.theatre.common

import android.view.View

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.player.overlay.OverlayLayoutController
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode

/**
 * Stops Kotlin from emitting wildcard generic types in the constructor's Java signature, so Dagger
 * matches the DataProvider<TheatreChatRequest> binding by its exact type.
 */
@JvmSuppressWildcards
class ChatOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val immersiveMode: ImmersiveMode,
    private val experience: Experience,
    private val overlayLayoutController: OverlayLayoutController,
    private val metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val playerModeProvider: PlayerModeProvider,
    private val chatRequestProvider: DataProvider<TheatreChatRequest>,
) : BasePresenter() {

    /**
     * Null before attachment and after view detach. The show and hide paths that touch views are
     * no-ops while it is null.
     */
    private var chatOverlayContainer: ViewDelegateContainer? = null
    private val eventDispatcher = EventDispatcher<Event>()

    /**
     * Requests can arrive before a container is attached. Such a display request then only emits
     * ClearInputsRequested, and a hide request does nothing.
     */
    init {
        observeDisplayOrHideRequests()
    }

    sealed class Event {
        object ClearInputsRequested : Event()
        data class OverlayVisibilityChanged(val isVisible: Boolean) : Event()
    }

    fun attachChatOverlayContainer(viewDelegate: ViewDelegateContainer) {
        chatOverlayContainer = viewDelegate
    }

    /**
     * Three conditions defer showing: landscape, not yet immersive, and video-and-chat mode. In
     * that case the overlay waits for a system UI change instead of appearing at once. Otherwise
     * it is shown immediately.
     */
    fun show(viewDelegate: BaseViewDelegate) {
        if (isLandscape() && !immersiveMode.isImmersiveMode() && playerModeProvider.getActivePlayerMode() == PlayerMode.VIDEO_AND_CHAT) {
            // Show the overlay only once the system UI has switched to fullscreen
            chatOverlayContainer?.viewGroup?.apply {
                // The listener removes itself on its first callback, so only that one visibility
                // change decides. If that change lacks the fullscreen flag, this call never shows
                // the view.
                setOnSystemUiVisibilityChangeListener { visibility ->
                    setOnSystemUiVisibilityChangeListener(null)
                    // A nonzero AND means the fullscreen bit is set in the reported visibility.
                    val isInFullscreen = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) > 0
                    if (isInFullscreen) {
                        showInChatOverlay(viewDelegate)
                    }
                }
            }
            // In the deferred case the clear-inputs event goes out right away, before the view is
            // moved.
            clearInputView()
        } else {
            clearInputView()
            showInChatOverlay(viewDelegate)
        }
    }

    /**
     * Only acts when a container is attached, so no visibility event is emitted otherwise.
     */
    fun hide() {
        chatOverlayContainer?.let {
            when (playerModeProvider.getActivePlayerMode()) {
                PlayerMode.VIDEO_AND_CHAT -> { /* noop */
                }
                // These modes get the player overlay back via showOverlay(false). Video-and-chat
                // and any other mode leave it as it is.
                PlayerMode.AUDIO_AND_CHAT,
                PlayerMode.CHROMECAST,
                PlayerMode.CHAT_ONLY -> overlayLayoutController.showOverlay(false)
                else -> {
                }
            }
            // Removes every child of the container, not only the delegate that was shown.
            it.viewGroup.removeAllViews()
            eventDispatcher.pushEvent(Event.OverlayVisibilityChanged(false))
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Drops the container so later requests cannot touch views from the detached layout.
        chatOverlayContainer = null
    }

    fun eventsObserver(): Flowable<Event> = eventDispatcher.eventObserver()

    private fun clearInputView() {
        eventDispatcher.pushEvent(Event.ClearInputsRequested)
    }

    private fun showInChatOverlay(delegate: BaseViewDelegate) {
        chatOverlayContainer?.let {
            // Pairs with hide(): in this mode the player overlay is hidden on show, and hide()
            // leaves it alone.
            if (playerModeProvider.getActivePlayerMode() == PlayerMode.VIDEO_AND_CHAT) {
                overlayLayoutController.hideOverlay()
            }
            metadataCoordinatorPresenter.onHideOverlay()
            // Reparents the delegate's content view into the container, taking it out of any
            // previous parent first.
            delegate.contentView.removeFromParentAndAddTo(it.viewGroup)
            eventDispatcher.pushEvent(Event.OverlayVisibilityChanged(true))
        }
    }

    private fun isLandscape(): Boolean = experience.isLandscapeMode(activity)

    private fun observeDisplayOrHideRequests() {
        // Only the hide and display request types are handled; any other TheatreChatRequest value
        // is ignored.
        directSubscribe(chatRequestProvider.dataObserver(), onNext = { request ->
            if (request is TheatreChatRequest.ChatOverlayHideRequested) {
                hide()
            } else if (request is TheatreChatRequest.ChatOverlayDisplayRequested) {
                show(request.viewDelegate)
            }
        })
    }
}
