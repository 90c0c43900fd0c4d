package tv.twitch.android.shared.chat.sdk

import io.reactivex.Single
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.reactive.asFlow

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.chat.ChatLibEmoteApi
import tv.twitch.android.shared.chat.settings.maybeStartWithSingle
import tv.twitch.android.shared.subscriptions.api.UserSubscriptionPubSubClient
import tv.twitch.chat.library.UserEmoteSetsRepository
import tv.twitch.chat.library.model.EmoteSet

class UserEmoteSetsRepositoryImpl @Inject constructor(
    private val emoteApi: ChatLibEmoteApi,
    private val emotesPubSubClient: UserSubscriptionPubSubClient,
    private val accountManager: TwitchAccountManager
) : UserEmoteSetsRepository {

    override fun observeEmoteSets(userId: Int): Flow<List<EmoteSet>> {
        if (accountManager.getUserId() != userId) {
            // Short-circuit if chat lib is requesting emote sets for a user that isn't the logged-in user.
            return emptyFlow()
        }
        // Every subscription event triggers a full refetch. flatMapSingle merges the results, so
        // overlapping fetches may emit out of order. A failed initial fetch is dropped, and the
        // stream then waits for PubSub events.
        return emotesPubSubClient.getUserSubscriptionEvents()
            .flatMapSingle { fetchEmoteSets() }
            // Kick off with a direct fetch before the first PubSub event arrives
            .maybeStartWithSingle(fetchEmoteSets())
            .asFlow()
    }

    private fun fetchEmoteSets(): Single<List<EmoteSet>> {
        return emoteApi.getEmoteSetsForUser()
    }

}
