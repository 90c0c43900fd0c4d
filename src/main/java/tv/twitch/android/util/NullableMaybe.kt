package tv.twitch.android.util

import io.reactivex.Maybe

/**
 * A non-null value as a Maybe of it; null as an empty Maybe.
 */
fun <T : Any> T?.toMaybe(): Maybe<T> = if (this != null) Maybe.just(this) else Maybe.empty()
