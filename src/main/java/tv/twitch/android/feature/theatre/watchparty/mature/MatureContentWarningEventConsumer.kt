package tv.twitch.android.feature.theatre.watchparty.mature

import io.reactivex.Flowable

/**
 * The read side of the mature content warning's events; pushing goes through
 * [MatureContentWarningEventDispatcher].
 */
interface MatureContentWarningEventConsumer {
    fun observer(): Flowable<MatureContentWarningEvent>
}
