/*
 * Builds an anonymous chat user with id 0, a null last argument and one random name used for both
 * name fields.
 */
package tv.twitch.chat.library.internal

import kotlin.random.Random
import kotlin.random.nextULong
import tv.twitch.chat.library.LoggedInUser

internal class UserRepositoryImpl() : UserRepository {
    override fun getAnonymousUser(): LoggedInUser {
        val anonymousUsername = createAnonymousUsername()
        return LoggedInUser(
            0,
            anonymousUsername,
            anonymousUsername,
            null,
        )
    }

    /**
     * Builds a random username for anon users
     */
    private fun createAnonymousUsername(): String {
        val anonymousUsername = Random.nextULong()
        // Reversing puts the low digits first, e.g. 1234567890123 becomes 3210987654321, and
        // take(9) then keeps 321098765; a value with fewer than nine digits keeps them all.
        val reversed = anonymousUsername.toString().reversed()
        return "justinfan${reversed.take(9)}"
    }
}
