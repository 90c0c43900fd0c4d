package tv.twitch.chat.library.internal

import tv.twitch.chat.library.LoggedInUser

/**
 * Repository that provides the chat user
 */
internal interface UserRepository {
    /**
     * Constructs the anonymous logged in user with needed info
     * @return a guest version of a chat user
     */
    fun getAnonymousUser(): LoggedInUser
}
