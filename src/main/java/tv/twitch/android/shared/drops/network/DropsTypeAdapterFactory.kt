/*
 * Builds the Gson factory set that reads a drops claim message's "type" field and turns
 * "drop-claim" payloads into DropsClaimContainer, the subtype DropsInventoryRepository keeps with
 * ofType.
 */
package tv.twitch.android.shared.drops.network

import com.google.gson.TypeAdapterFactory
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.shared.drops.model.DropsClaimPubSubResponse
import javax.inject.Inject

class DropsTypeAdapterFactory @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> {
        return setOf(
            RuntimeTypeAdapterFactory.of(DropsClaimPubSubResponse::class.java, "type")
                .registerSubtype(DropsClaimPubSubResponse.DropsClaimContainer::class.java, "drop-claim")
        )
    }
}
