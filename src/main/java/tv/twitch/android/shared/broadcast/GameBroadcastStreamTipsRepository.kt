/*
 * Exposes whether the game broadcast stream tips were shown as an observable flag, seeded from
 * shared preferences and kept in step with them on each update.
 */
package tv.twitch.android.shared.broadcast

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

class GameBroadcastStreamTipsRepository @Inject constructor(
    private val prefs: BroadcastingSharedPreferences
) {
    private val stateSubject: StateObserver<Boolean> = StateObserver<Boolean>().apply {
        pushState(prefs.didShowGameBroadcastStreamTipsFragment)
    }

    fun observeStreamTipsSeen(): Flowable<Boolean> {
        return stateSubject.stateObserver()
    }

    fun updateStreamTipsSeen(seen: Boolean) {
        // The preference is written before the push, so a new instance built later starts from the
        // same value.
        prefs.didShowGameBroadcastStreamTipsFragment = seen
        stateSubject.pushState(seen)
    }
}
