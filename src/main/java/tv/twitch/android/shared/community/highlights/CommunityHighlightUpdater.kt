/*
 * Contract for a highlight updater: updates go in through pushEvent, while state and visibility
 * come out as Flowable streams, either overall or per highlight id.
 */
package tv.twitch.android.shared.community.highlights

import io.reactivex.Flowable

interface CommunityHighlightUpdater {
    fun isActiveHighlight(highlightId: String): Boolean
    fun pushEvent(update: CommunityHighlightUpdate)
    fun highlightStateObserver(): Flowable<CommunityHighlightState>
    fun highlightVisibilityObservable(): Flowable<Boolean>
    fun highlightVisibleObserver(highlightId: String): Flowable<Boolean>
}
