/*
 * Represents a preload's lifecycle: not started, loading with an optional resource id, loaded with
 * its resource, or empty.
 */
package tv.twitch.android.shared.stream.preloader

sealed class StreamPreloadStatus<out T> {
    object NotStarted : StreamPreloadStatus<Nothing>()
    data class Loading(private val resourceId: String? = null) : StreamPreloadStatus<Nothing>()
    class Loaded<T>(val resource: T) : StreamPreloadStatus<T>()
    object Empty : StreamPreloadStatus<Nothing>()
}
