/*
 * Sealed states for loading a T: Init, Loading, Empty, Error with a private Throwable, and
 * DataReady with the data.
 */
package tv.twitch.android.shared.extensions

sealed class NetworkState<T> {
    class Init<T> : NetworkState<T>()
    class Loading<T> : NetworkState<T>()
    class Empty<T> : NetworkState<T>()
    data class Error<T>(private val error: Throwable) : NetworkState<T>()
    data class DataReady<T>(val data: T) : NetworkState<T>()
}
