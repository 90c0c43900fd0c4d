package tv.twitch.android.shared.ads

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.player.PlayerEvent

/**
 * Watches for PlayerEvent.Ads and manages pushing that into the appropriate data source
 */
@JvmSuppressWildcards
class PlayerAdEventUpdater @Inject constructor(
    private val playerAdEventDataUpdater: DataUpdater<PlayerEvent.Ads>
) : BasePresenter() {

    fun bindPlayerMetadataObserver(playerMetadataObserver: Flowable<PlayerEvent>) {
        // Clears any earlier subscription so rebinding to a new player never leaves two streams
        // pushing the same ad events.
        disposeAll()

        playerMetadataObserver.ofType(PlayerEvent.Ads::class.java)
            .directSubscribe { playerAdEventDataUpdater.pushUpdate(it) }
    }
}
