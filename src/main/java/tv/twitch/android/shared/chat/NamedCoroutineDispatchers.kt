package tv.twitch.android.shared.chat

/**
 * Names of the coroutine dispatchers the chat graph binds with @Named.
 */
object NamedCoroutineDispatchers {
    const val ChatEventDispatcher = "ChatEventDispatcher"
}
