package tv.twitch.android.feature.clipfinity.pager

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.clipfinity.item.ClipfinityViewDelegate

/**
 * Carries the events of the clip pages that the pager acts on (share, avatar, keep watching) from
 * the page on screen to the pager.
 */
class ClipfinityPageEventDispatcher @Inject constructor() {
    private val dispatcher = EventDispatcher<ClipfinityViewDelegate.Event>()

    fun pushEvent(event: ClipfinityViewDelegate.Event) {
        dispatcher.pushEvent(event)
    }

    fun observer(): Flowable<ClipfinityViewDelegate.Event> = dispatcher.eventObserver()
}
