package tv.twitch.android.shared.analytics.squads

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents

/**
 * Tracks the events of a multi-stream (squad or multi-view) player.
 */
interface MultiStreamTrackingObserver {
    fun observeEvents(observable: Observable<MultiStreamTrackingEvents>): Disposable
}
