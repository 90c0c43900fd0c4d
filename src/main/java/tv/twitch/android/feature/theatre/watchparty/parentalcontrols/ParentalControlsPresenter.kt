/*
 * Shows and hides a parental-controls overlay and passes its button events on to other code. The
 * constructor registers the view factory and arranges for the view to be added to the extra view
 * container when it attaches. `show` inflates the view through the factory and `hide` detaches it.
 * Every view event is re-emitted on `viewEventObserver` and then the overlay is hidden. The
 * overlay is also hidden whenever the view detaches.
 */
package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.addToExtraViewContainerOnAttach
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class ParentalControlsPresenter @Inject constructor(
    private val viewDelegateFactory: ParentalControlsViewDelegateFactory,
    private val extraViewContainer: ExtraViewContainer
) : RxPresenter<ParentalControlsPresenter.State, ParentalControlsViewDelegate>() {

    /**
     * There is a single state object with no data, so the view has nothing to render from it.
     */
    object State : PresenterState, ViewDelegateState

    private val viewEventDispatcher = EventDispatcher<ParentalControlsViewDelegate.Event>()

    init {
        registerViewFactory(viewDelegateFactory)
        addToExtraViewContainerOnAttach(viewDelegateFactory, extraViewContainer)
    }

    override fun attach(viewDelegate: ParentalControlsViewDelegate) {
        super.attach(viewDelegate)
        observeViewEvents(viewDelegate)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        hide()
    }

    private fun observeViewEvents(delegate: ParentalControlsViewDelegate) {
        // The subscription is disposed when the view detaches. Each event is pushed to outside
        // subscribers before the overlay is hidden.
        directSubscribe(delegate.eventObserver(), DisposeOn.VIEW_DETACHED) { viewDelegateEvent ->
            viewEventDispatcher.pushEvent(viewDelegateEvent)
            // Regardless what you click on, the overlay is gone.
            hide()
        }
    }

    fun viewEventObserver(): Flowable<ParentalControlsViewDelegate.Event> =
        viewEventDispatcher.eventObserver()

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }
}
