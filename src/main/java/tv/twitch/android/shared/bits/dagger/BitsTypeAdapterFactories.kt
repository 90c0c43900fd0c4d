/*
 * Supplies Gson type adapter factories for bits pubsub payloads, where the message_type field
 * selects the BitsUserBalanceUpdateResponse subtype and balance_update maps to
 * BitsBalanceUpdateEvent.
 */
package tv.twitch.android.shared.bits.dagger

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.shared.bits.pubsub.BitsUserBalanceUpdateResponse

class BitsTypeAdapterFactories @Inject constructor() {

    /**
     * Each read of this property builds a new set and a new factory instance.
     */
    val factories: Set<TypeAdapterFactory>
        get() = setOf(
            RuntimeTypeAdapterFactory.of(
                BitsUserBalanceUpdateResponse::class.java,
                "message_type"
            )
            .registerSubtype(
                BitsUserBalanceUpdateResponse.BitsBalanceUpdateEvent::class.java,
                "balance_update"
            )
        )
}
