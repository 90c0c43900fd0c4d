/*
 * Gives each of the nine SessionManagerListener<Session> callbacks an empty body. A subclass
 * registered with the Cast session manager keeps these no-ops for every session lifecycle event it
 * does not override.
 */
package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

// Default implementation of SessionManagerlistener interface allows us to only override the method we are interested in
open class SessionManagerListenerImpl : SessionManagerListener<Session> {

    /**
     * The error and reason codes passed to this and the other callbacks are dropped unless a
     * subclass overrides the callback.
     */
    override fun onSessionEnded(session: Session, error: Int) {}

    override fun onSessionEnding(session: Session) {}

    override fun onSessionResumeFailed(session: Session, error: Int) {}

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}

    override fun onSessionResuming(session: Session, sessionId: String) {}

    override fun onSessionStartFailed(session: Session, error: Int) {}

    override fun onSessionStarted(session: Session, sessionId: String) {}

    override fun onSessionStarting(session: Session) {}

    override fun onSessionSuspended(session: Session, reason: Int) {}
}
