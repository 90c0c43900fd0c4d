/*
 * Wraps a clips list presenter and has no rendering of its own. The init block wires state
 * rendering, forwards lifecycle events to the sub-presenter and subscribes to its list events. On
 * attach, the sub-presenter gets this screen's container and is shown.
 */
package tv.twitch.android.feature.creator.content

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.clips.list.ClipsListAdapterBinder
import tv.twitch.android.shared.clips.list.ClipsListPresenter

class CreatorContentPresenter @Inject constructor(
    private val clipsListPresenter: ClipsListPresenter
) : RxPresenter<CreatorContentPresenter.State, CreatorContentViewDelegate>() {

    /**
     * No subclasses are declared here, so this presenter has no state values to push to the view.
     */
    sealed class State : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()

        registerSubPresenterForLifecycleEvents(clipsListPresenter)
        observeClipsListEvents()
    }

    override fun attach(viewDelegate: CreatorContentViewDelegate) {
        super.attach(viewDelegate)

        // The container is handed over before show() so the clips list has somewhere to render.
        clipsListPresenter.setViewDelegateContainer(viewDelegate.clipsListContainer)
        clipsListPresenter.show()
    }

    private fun observeClipsListEvents() {
        // ClipClicked is the only event case, and it is deliberately ignored here.
        directSubscribe(clipsListPresenter.listEventObserver()) { event ->
            when (event) {
                // Clip clicks are not handled on this screen
                is ClipsListAdapterBinder.ClipsListEvent.ClipClicked -> Unit
            }
        }
    }
}
