package tv.twitch.android.feature.prime.linking.activity

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter

/**
 * The prime linking activity's own controls: its dismiss button leaves linking for the screen that
 * opened it, whichever step is showing.
 */
class PrimeLinkingActivityPresenter @Inject constructor(
    private val router: InternalPrimeLinkingRouter
) : BasePresenter() {

    fun attach(viewDelegate: PrimeLinkingActivityViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                PrimeLinkingActivityViewDelegate.Event.DismissButtonClicked -> router.routeBackToPrimaryActivity()
            }
        }
    }
}
