package tv.twitch.android.shared.leaderboards.repository.pubsub

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubResourceTopic
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.ChannelLeaderboardUser
import tv.twitch.android.shared.leaderboards.model.LeaderboardPubSubRankingUpdate
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.async

/**
Parses PubSub Leaderboard event updates
 */
class LeaderboardPubSubUpdater @Inject constructor(
    private val pubSubController: PubSubController,
    private val userApi: ICoreUserApi,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler
) {

    /**
    Observe all leaderboard updates matching the leaderboardId
     */
    fun observeEventsForLeaderboard(
        leaderboardId: String,
        dataStateObserver: Flowable<LeaderboardsDataState>
    ): Flowable<LeaderboardPubSubRankingUpdate> {
        // withLatestFrom drops updates that arrive before dataStateObserver first emits. Later
        // updates are paired with the latest state.
        return pubSubController.subscribeToTopic(constructPubSubTopic(leaderboardId), LeaderboardPubSubUpdate::class.java)
            .withLatestFrom(dataStateObserver, BiFunction { pubSubUpdate: LeaderboardPubSubUpdate, currentState: LeaderboardsDataState ->
                // Find the known ranking of this leaderboard in the current state
                val channelLeaderboardRanks = ((currentState as? LeaderboardsDataState.Loaded)?.channelLeaderboards?.getLeaderboardById(leaderboardId)?.ranking)
                Pair(pubSubUpdate, channelLeaderboardRanks)
            })
            .switchMapMaybe { pair ->
                // Emit the latest leaderboard ranking so we can use it to construct data format
                val channelLeaderboardRanks = pair.second
                // Updates are skipped while the state is not Loaded or this leaderboard has no
                // known ranking.
                if (channelLeaderboardRanks != null) {
                    Maybe.just(Pair(pair.first, channelLeaderboardRanks))
                } else {
                    Maybe.empty()
                }
            }
            .subscribeOn(mainThreadScheduler)
            .switchMapSingle { pair ->
                // Resolve the pub sub data model to the proper format we use
                normalizePubSubRanking(pair.first, pair.second)
            }
    }

    /**
    Builds the leaderboard events topic from the part of the leaderboardId before its last "-"
     */
    private fun constructPubSubTopic(leaderboardId: String): PubSubResourceTopic {
        // For example, "abc-123-x" gives topic id "abc-123". An id without "-" is used whole.
        return PubSubTopic.LEADERBOARD_EVENTS.forId(leaderboardId.substringBeforeLast("-"))
    }

    /**
     * Merges the pubsub entries with the known ranks, fetching names only for users not already
     * known.
     */
    private fun normalizePubSubRanking(
        update: LeaderboardPubSubUpdate,
        knownRankings: List<ChannelLeaderboardRank>
    ): Single<LeaderboardPubSubRankingUpdate> {
        val currentUserRanking = update.entryContext.entry
        val displayName = update.event.metadata?.get(KEY_DISPLAY_NAME)

        // We find each item in current ranking to determine if we have the associated user in our known ranking
        val lookups = update.currentRanking.map { rank ->
            var knownRank = knownRankings.find { it.user.id == rank.userId }
            // The entry of this event can be named with the display name sent in the event metadata
            if (knownRank == null && rank.userId == currentUserRanking.userId && displayName != null) {
                knownRank = normalize(rank, displayName)
            }
            Pair(rank, knownRank)
        }

        val knownResults = lookups.filter { pair -> pair.second != null }
        val unknownResults = lookups.filter { pair -> pair.second == null }

        // Map the first frame of data to a known set of ranks, these correspond to users we already have
        val parsedKnownRanks = knownResults.mapNotNull { pair ->
            val pubSubRank = pair.first
            // Known users keep their user data, while rank and score come from the update.
            pair.second?.copy(
                rank = pubSubRank.rank,
                score = pubSubRank.score
            )
        }

        // Look up the display names of the users we don't know yet
        val unknownIds = unknownResults.map { it.first.userId }
        // The user API is called only when some ids are unknown.
        val rankings = if (unknownIds.isNotEmpty()) {
            userApi.getUsersByIds(unknownIds).async().map { userResults ->
                parsedKnownRanks + unknownResults.mapNotNull { pair ->
                    val userId = pair.first.userId
                    // API ids are compared as strings against the pubsub user ids.
                    val usersApiData = userResults.find { user -> user.id.toString() == userId }
                    // Users the API does not return are left out of the ranking.
                    usersApiData?.let {
                        normalize(pair.first, usersApiData.displayName)
                    }
                }
            }
        } else {
            Single.just(parsedKnownRanks)
        }

        // Known and fetched entries are concatenated, so sorting by rank restores order. The entry
        // is null if its user was not resolved.
        return rankings.map { leaderboardEntries ->
            val updatedUserRanking = leaderboardEntries.find { it.user.id == currentUserRanking.userId }
            LeaderboardPubSubRankingUpdate(leaderboardEntries.sortedBy { it.rank }, updatedUserRanking)
        }
    }

    private fun normalize(entry: LeaderboardPubSubEntry, displayName: String): ChannelLeaderboardRank {
        return ChannelLeaderboardRank(
            entry.rank,
            entry.score,
            ChannelLeaderboardUser(entry.userId, displayName)
        )
    }

    companion object {
        private const val KEY_DISPLAY_NAME = "display_name"
    }
}
