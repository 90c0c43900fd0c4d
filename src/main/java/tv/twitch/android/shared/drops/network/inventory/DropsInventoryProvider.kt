/*
 * Adds a per-channel stream of drop claims to DropsInventoryApi; the repository and the debug
 * provider both implement it.
 */
package tv.twitch.android.shared.drops.network.inventory

import io.reactivex.Flowable
import tv.twitch.android.shared.api.pub.drops.DropsInventoryApi
import tv.twitch.android.shared.drops.model.DropsClaim

interface DropsInventoryProvider : DropsInventoryApi {
    fun subscribeToClaimUpdates(channelId: Int): Flowable<DropsClaim>
}
