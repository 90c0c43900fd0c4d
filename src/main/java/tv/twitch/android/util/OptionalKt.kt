/*
 * Converts nullable values to Optional, and Optional to an RxJava Maybe that completes empty when
 * absent.
 */
@file:JvmName("OptionalKt")

package tv.twitch.android.util

import io.reactivex.Maybe

fun <T> T?.toOptional(): Optional<T> {
    return Optional.of(this)
}

fun <T: Any> Optional<out T>.toMaybe(): Maybe<T> {
    return if (this.isPresent()) {
        Maybe.just(this.get())
    } else {
        Maybe.empty()
    }
}
