/*
 * Picks a title and body text from the injected error type, pushes them once as state, and turns
 * close clicks and back presses into a route back to the primary activity. The error type is also
 * sent to the tracker as a page view each time the presenter becomes active.
 */
package tv.twitch.android.feature.prime.linking.error

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.prime.linking.PrimeLinkingTracker
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter

class PrimeLinkingErrorPresenter @Inject constructor(
    private val router: InternalPrimeLinkingRouter,
    private val errorType: PrimeLinkingErrorType,
    private val tracker: PrimeLinkingTracker,
) : RxPresenter<PrimeLinkingErrorPresenter.State, PrimeLinkingErrorViewDelegate>() {

    init {
        renderViewOnStateChange()
        // Only NotPrimeMemberError gets its own copy; every other error type, such as LoginError
        // or TooManyLinks, shows the cannot-connect title and text.
        val state = when (errorType) {
            PrimeLinkingErrorType.NotPrimeMemberError -> State(
                R.string.prime_linking_error_title_not_prime_member,
                R.string.prime_linking_error_text_not_prime_member
            )
            else -> State(
                R.string.prime_linking_error_title_cannot_connect,
                R.string.prime_linking_error_text_cannot_connect
            )
        }
        // This is the only pushState call, so the rendered copy never changes for the presenter's
        // lifetime.
        pushState(state)
    }

    override fun attach(viewDelegate: PrimeLinkingErrorViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                PrimeLinkingErrorViewDelegate.Event.CloseButtonClicked -> {
                    router.routeBackToPrimaryActivity()
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        tracker.trackPageViewLinkingError(errorType)
    }

    data class State(val titleResId: Int, val textResId: Int) : PresenterState, ViewDelegateState

    fun onBackPressed() : Boolean {
        router.routeBackToPrimaryActivity()
        // Returning true marks the back press as handled once routing has been requested.
        return true
    }
}
