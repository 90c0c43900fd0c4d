/*
 * Contract for reading a current offset in seconds, returned as a Long.
 */
package tv.twitch.android.shared.theatre.data.pub

interface PlayableTimeOffsetProvider {
    fun getCurrentOffsetInSeconds(): Long
}
