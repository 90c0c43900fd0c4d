/*
 * Presents a Prime error overlay through the generic persistent player overlay view delegate, and
 * turns its button tap into LogoutOfAmazonClicked for outside observers. show inflates the view
 * through the factory and hide detaches it the same way. On each attach, the presenter subscribes
 * to button clicks until the view detaches and pushes the PrimeError state. The init subscription
 * renders that state with a fixed error title and button label.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.player.overlay.GenericPersistentPlayerOverlayViewDelegate

class WatchPartyPrimeErrorPresenter @Inject constructor(
    val viewDelegateFactory: WatchPartyPrimeErrorViewDelegateFactory
) : RxPresenter<
        WatchPartyPrimeErrorPresenter.State,
        GenericPersistentPlayerOverlayViewDelegate>() {
    /**
     * This dispatcher is kept separate from the view delegate's events, so observers only ever see
     * the translated ViewEvent.
     */
    private val viewEventDispatcher = EventDispatcher<ViewEvent>()

    init {
        registerViewFactory(viewDelegateFactory)
        // All rendering happens here, once for each view and state pair that the observer emits.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            when (state) {
                is State.PrimeError -> {
                    viewDelegate.render(
                        GenericPersistentPlayerOverlayViewDelegate.State(
                            R.string.watch_party_prime_error_title,
                            R.string.watch_party_prime_error_button_label
                        )
                    )
                }
            }
        }
    }

    override fun attach(viewDelegate: GenericPersistentPlayerOverlayViewDelegate) {
        super.attach(viewDelegate)
        // Only ActionButtonClicked events are forwarded. The subscription is tied to
        // VIEW_DETACHED, so each attach makes a new subscription for its own view.
        viewDelegate.eventObserver()
            .ofType(GenericPersistentPlayerOverlayViewDelegate.Event.ActionButtonClicked::class.java)
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                viewEventDispatcher.pushEvent(ViewEvent.LogoutOfAmazonClicked)
            }
        // The state is pushed again on every attach, so a newly attached view is rendered as the
        // error overlay.
        pushState(State.PrimeError)
    }

    fun viewEventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    sealed class ViewEvent {
        object LogoutOfAmazonClicked : ViewEvent()
    }

    sealed class State : PresenterState {
        object PrimeError : State()
    }
}
