/*
 * Defines a two-level logging interface and a no-op version that discards every message.
 */
package tv.twitch.chat.library.debug

interface Logger {
    fun d(message: String)
    fun e(message: String)

    object NoOp : Logger {
        override fun d(message: String) = Unit
        override fun e(message: String) = Unit
    }
}
