package tv.twitch.android.models.debug

import io.reactivex.Flowable

/**
 * Source of the events the debug tools inject.
 */
interface DebugEventProvider {
    fun observeDebugEvents(): Flowable<IDebugEvent>
}
