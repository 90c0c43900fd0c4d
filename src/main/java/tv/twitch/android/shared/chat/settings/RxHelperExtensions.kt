package tv.twitch.android.shared.chat.settings

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Emits other's value first; if it fails, doOnError runs and the upstream continues alone.
 */
fun <T> Flowable<T>.maybeStartWithSingle(other : Single<T>, doOnError: () -> Unit = {}) : Flowable<T> {
    return this.startWith(
        other
            .toFlowable()
            .doOnError { doOnError() }
            .onErrorResumeNext(Flowable.empty()) // if the "other" single emits an error, we'll swallow it
    )
}
