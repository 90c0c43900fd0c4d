/*
 * Presenter for a single toggle row. It renders each pushed ToggleState into the view and relays
 * the view's switch events to observers of observeToggleEvents as ToggleChange. updateToggleState
 * sets the switch from outside without producing a ToggleChange, because the view mutes its
 * listener while rendering.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class SimpleToggleRowPresenter @Inject constructor() :
    RxPresenter<SimpleToggleRowViewDelegate.ToggleState, SimpleToggleRowViewDelegate>() {

    private val toggleEventDispatcher = EventDispatcher<ToggleEvent>()

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: SimpleToggleRowViewDelegate) {
        super.attach(viewDelegate)
        // Re-subscribed on each attach and disposed when the view detaches.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            toggleEventDispatcher.pushEvent(ToggleEvent.ToggleChange(it.isToggled))
        }
    }

    fun observeToggleEvents(): Flowable<ToggleEvent> = toggleEventDispatcher.eventObserver()

    fun updateToggleState(isToggled: Boolean) {
        pushState(SimpleToggleRowViewDelegate.ToggleState(isToggled))
    }

    sealed class ToggleEvent {
        data class ToggleChange(val isToggled: Boolean) : ToggleEvent()
    }
}
