package tv.twitch.android.shared.privacy

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every consumer sees the same id. It changes only through startNewSession, and
 * toString exposes it.
 */
@Singleton
class ConsentSessionId @Inject constructor() {

    private var uuid: String = UUID.randomUUID().toString()

    /**
     * Replaces the current session id with a newly generated one.
     */
    fun startNewSession() {
        uuid = UUID.randomUUID().toString()
    }

    override fun toString(): String {
        return uuid
    }
}
