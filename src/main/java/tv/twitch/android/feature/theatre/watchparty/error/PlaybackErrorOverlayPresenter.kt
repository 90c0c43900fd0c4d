/*
 * Presents the watch party's playback error overlay. It reuses the generic player overlay and
 * always renders the same title and retry strings. attach subscribes to the view's action button,
 * then pushes the single State, so the render subscription in init fires for that view. A button
 * click reaches observeEvents subscribers as RetryClicked. show inflates through the factory and
 * hide detaches through it.
 */
package tv.twitch.android.feature.theatre.watchparty.error

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

/**
 * The overlay a watch party shows when its Prime Video playback fails or cannot load; its one
 * button asks to retry.
 */
class PlaybackErrorOverlayPresenter @Inject constructor(
    val viewDelegateFactory: PlaybackErrorOverlayViewDelegateFactory
) : RxPresenter<PlaybackErrorOverlayPresenter.State, GenericPersistentPlayerOverlayViewDelegate>() {

    /**
     * Carries no data; pushing it only lets the view and state observer emit a pair to render.
     */
    object State : PresenterState

    sealed class Event {
        object RetryClicked : Event()
    }

    private val eventDispatcher = EventDispatcher<Event>()

    init {
        registerViewFactory(viewDelegateFactory)
        // The state is ignored, and each view and state pair renders the fixed error title and
        // retry label.
        viewAndStateObserver().directSubscribe { (viewDelegate, _) ->
            viewDelegate.render(
                GenericPersistentPlayerOverlayViewDelegate.State(
                    R.string.watch_party_playback_error_title,
                    R.string.video_error_retry
                )
            )
        }
    }

    override fun attach(viewDelegate: GenericPersistentPlayerOverlayViewDelegate) {
        super.attach(viewDelegate)
        // ofType forwards only action button clicks and drops the generic overlay's other events.
        viewDelegate.eventObserver()
            .ofType(GenericPersistentPlayerOverlayViewDelegate.Event.ActionButtonClicked::class.java)
            .directSubscribe(DisposeOn.VIEW_DETACHED) { eventDispatcher.pushEvent(Event.RetryClicked) }
        // Pushed after the click subscription, so the render in init reaches a view that is
        // already listening.
        pushState(State)
    }

    fun observeEvents(): Flowable<Event> = eventDispatcher.eventObserver()

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }
}
