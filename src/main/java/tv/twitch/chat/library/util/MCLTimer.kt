/*
 * Contract for a cancellable timer that runs an action after a delay and can repeat it.
 */
package tv.twitch.chat.library.util

interface MCLTimer {
    fun start(period: Long?, delay: Long, action: () -> Unit)
    fun cancel()
}
