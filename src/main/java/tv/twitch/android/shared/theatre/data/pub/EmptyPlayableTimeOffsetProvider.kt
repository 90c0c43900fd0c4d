/*
 * Offset provider with nothing to report; it always returns -1.
 */
package tv.twitch.android.shared.theatre.data.pub

class EmptyPlayableTimeOffsetProvider : PlayableTimeOffsetProvider {
    override fun getCurrentOffsetInSeconds(): Long {
        return -1L
    }
}
