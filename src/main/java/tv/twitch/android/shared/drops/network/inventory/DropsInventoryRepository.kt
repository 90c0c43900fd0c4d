/*
 * Serves inventory calls by delegating every DropsInventoryApi method to the injected API, adding
 * only live claim updates from PubSub.
 */
package tv.twitch.android.shared.drops.network.inventory

import io.reactivex.Flowable
import tv.twitch.android.shared.api.pub.drops.DropsInventoryApi
import tv.twitch.android.shared.drops.model.DropsClaim
import tv.twitch.android.shared.drops.model.DropsClaimPubSubResponse
import tv.twitch.android.shared.drops.network.DropsPubSubClient
import javax.inject.Inject

class DropsInventoryRepository @Inject constructor(
    dropsInventoryApi: DropsInventoryApi,
    private val dropsPubSubClient: DropsPubSubClient
) : DropsInventoryProvider, DropsInventoryApi by dropsInventoryApi {

    /**
     * Listens on the logged-in user's claim topic, keeps only drop-claim messages for channelId
     * and unwraps them; with no user logged in, the stream completes empty.
     */
    override fun subscribeToClaimUpdates(channelId: Int): Flowable<DropsClaim> {
        return dropsPubSubClient.subscribeToUser()
            .ofType(DropsClaimPubSubResponse.DropsClaimContainer::class.java)
            .filter { it.container.channelId == channelId }
            .map { it.container }
    }
}
