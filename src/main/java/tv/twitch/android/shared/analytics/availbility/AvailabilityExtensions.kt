package tv.twitch.android.shared.analytics.availbility

import io.reactivex.disposables.Disposable
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.shared.analytics.IAvailabilityTracker
import tv.twitch.android.util.safeSubscribe

/**
 * Tracks availability of components on the consumer lifecycle.
 * The presenter's ViewState::class must extend AvailabilityState
 */
fun RxPresenter<*, *>.registerAvailabilityTracker(
    availabilityTracker: IAvailabilityTracker
) = registerAvailabilityTrackerWDisposable(availabilityTracker).autoDispose()

/**
 * Tracks availability of components on this subscription rather than the consumer lifecycle.
 * The presenter's ViewState::class must extend AvailabilityState
 */
fun RxPresenter<*, *>.registerAvailabilityTrackerWDisposable(
    availabilityTracker: IAvailabilityTracker
): Disposable = viewAndStateObserver()
    .map { it.state }
    .ofType(AvailabilityState::class.java)
    // Prevents tracking on viewState changes that don't alter availability
    .distinctUntilChanged { old, new -> old.availability == new.availability }
    .safeSubscribe { state ->
        (state as? AvailabilityTrackable)?.run {
            // Only states that also implement AvailabilityTrackable are reported. Other
            // AvailabilityState values pass distinctUntilChanged and are dropped here.
            // Deduplication compares availability alone, so an equal availability under a
            // different component is not re-tracked.
            availabilityTracker.trackAvailability(component, state.availability)
        }
    }
