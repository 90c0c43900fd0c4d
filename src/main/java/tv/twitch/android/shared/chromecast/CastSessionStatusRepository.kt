/*
 * Turns the cast SessionManager's callbacks into a stream of CastSessionStatus values. Each
 * subscriber first gets the current session's status, then one value for each start, resume, end
 * or suspension. The subscription registers its own listener and removes it when cancelled.
 */
package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider

/**
 * Whether a cast session is connected: the current status first, then each start, resume, end
 * or suspension. Without a session manager (no Play services) it stays disconnected.
 */
class CastSessionStatusRepository @Inject constructor(
    private val sessionManager: SessionManager?
) : DataProvider<CastSessionStatus> {

    override fun dataObserver(): Flowable<CastSessionStatus> {
        // Without a manager, the stream emits a single Disconnected and completes.
        val manager = sessionManager ?: return Flowable.just(CastSessionStatus.Disconnected)
        // Each subscription creates and registers a separate listener.
        return Flowable.create<CastSessionStatus>({ emitter ->
            val listener = object : SessionManagerListenerImpl() {
                override fun onSessionStarted(session: com.google.android.gms.cast.framework.Session, sessionId: String) {
                    // A started or resumed session still goes through statusOf, so it becomes
                    // Connected only when it is a connected CastSession.
                    emitter.onNext(statusOf(session))
                }

                override fun onSessionResumed(session: com.google.android.gms.cast.framework.Session, wasSuspended: Boolean) {
                    emitter.onNext(statusOf(session))
                }

                override fun onSessionEnded(session: com.google.android.gms.cast.framework.Session, error: Int) {
                    // An ended session and a suspended one both report Disconnected.
                    emitter.onNext(CastSessionStatus.Disconnected)
                }

                override fun onSessionSuspended(session: com.google.android.gms.cast.framework.Session, reason: Int) {
                    emitter.onNext(CastSessionStatus.Disconnected)
                }
            }
            // The current status is emitted before the listener is added, so a subscriber always
            // has a value to start from.
            emitter.onNext(statusOf(manager.currentCastSession))
            manager.addSessionManagerListener(listener)
            emitter.setCancellable { manager.removeSessionManagerListener(listener) }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Example: a null session or a session that is not a CastSession gives Disconnected, as does a
     * CastSession that is not connected.
     */
    private fun statusOf(session: com.google.android.gms.cast.framework.Session?): CastSessionStatus =
        if (session is CastSession && session.isConnected) {
            CastSessionStatus.Connected(session)
        } else {
            CastSessionStatus.Disconnected
        }
}
