/*
 * Updates player tracking and watch-history preferences from stream, theatre and player-mode data.
 * Construction starts two subscriptions. The first pairs each minute-watched tick with the latest
 * channel, then records that channel's game id as recently watched and logs a minute for the
 * rating banner. The second keeps a shared map of chat visibility, playback mode and broadcast id
 * up to date. A callback registered on the player tracker copies that map into any properties map
 * it is handed.
 */
package tv.twitch.android.feature.theatre.refactor

import io.reactivex.Flowable
import io.reactivex.functions.Function3
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.chat.ChatVisibilityStatus
import tv.twitch.android.shared.chat.chatVisibilityStatus
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class RxStreamPlayerTracker @Inject constructor(
    private val playerPresenter: StreamPlayerPresenter,
    private val recentlyWatchedPreferencesFile: RecentlyWatchedPreferencesFile,
    private val ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    private val streamModelProvider: DataProvider<StreamModel>,
    private val theatreViewStateProvider: DataProvider<TheatreViewState>,
    private val playerModeProvider: PlayerModeProvider
) : BasePresenter() {
    /**
     * Written by the combineLatest subscription and read by the tracker's provider callback, which may
     * overlap; ConcurrentHashMap lets the two interleave without ConcurrentModificationException.
     */
    private val customPlayerTrackingProperties = ConcurrentHashMap<String, Any>()

    init {
        observeMinuteWatched()
        observeCustomVideoProperties()

        // The callback copies only the map's current entries. Until the combineLatest source has
        // emitted once, the map is empty and the callback adds nothing. Keys it writes overwrite
        // any value already in the properties map.
        playerPresenter.playerTracker.customVideoPropertiesProviders.add { properties ->
            customPlayerTrackingProperties.forEach {
                properties[it.key] = it.value
            }
        }
    }

    private fun observeMinuteWatched() {
        // withLatestFrom drops minute ticks that arrive before the stream model provider has
        // emitted, so no game id is recorded for them. Later ticks use whichever channel was
        // emitted most recently.
        val combinedObservable = playerPresenter.playerTracker
            .minuteWatchedTrackedObserver()
            .withLatestFrom(streamModelProvider.dataObserver().map { it.channel }) { _, channel ->
                channel
            }

        directSubscribe(combinedObservable) {
            recentlyWatchedPreferencesFile.addGameIdToRecentlyWatched(it.gameId)
            ratingBannerPreferencesFile.logMinuteWatched()
        }
    }

    private fun observeCustomVideoProperties() {
        // combineLatest emits whenever any source changes, pairing it with the latest of the others.
        val combinedObservable = Flowable.combineLatest(
            theatreViewStateProvider.dataObserver().map { it.chatVisibilityStatus }.distinctUntilChanged(),
            playerModeProvider.playerModeObserver().distinctUntilChanged(),
            streamModelProvider.dataObserver(),
            Function3 { chatVisibilityStatus: ChatVisibilityStatus, playerMode: PlayerMode, streamModel: StreamModel ->
                Triple(chatVisibilityStatus, playerMode, streamModel)
            }
        )

        directSubscribe(combinedObservable) { pairData ->
            val (chatVisibilityStatus, playerMode, streamModel) = pairData
            customPlayerTrackingProperties["chat_visibility_status"] =
                chatVisibilityStatus.trackingString()
            // The mini player mode is reported as "persistent_player". Every other mode is
            // reported as "normal".
            customPlayerTrackingProperties["playback_mode"] =
                (if (playerMode.isMiniPlayerMode()) "persistent_player" else "normal")
            customPlayerTrackingProperties["broadcast_id"] = streamModel.id
        }
    }
}
