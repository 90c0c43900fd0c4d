package tv.twitch.android.shared.theatre.data.pub

import io.reactivex.Flowable
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.models.player.PlayerMode
import javax.inject.Inject

/**
 * Placeholder PlayerModeProvider that always reports chat only and never emits updates.
 */
class EmptyPlayerModeRepository @Inject constructor() : PlayerModeProvider,
    DataUpdater<PlayerMode> {

    private val activePlayerMode = PlayerMode.CHAT_ONLY

    override fun getActivePlayerMode(): PlayerMode = activePlayerMode

    /**
     * Completes at once without emitting, so subscribers never see a mode change.
     */
    override fun playerModeObserver(): Flowable<PlayerMode> = Flowable.empty()

    /**
     * Updates are dropped, so getActivePlayerMode always stays CHAT_ONLY.
     */
    override fun pushUpdate(newData: PlayerMode) {
        // Do nothing
    }
}
