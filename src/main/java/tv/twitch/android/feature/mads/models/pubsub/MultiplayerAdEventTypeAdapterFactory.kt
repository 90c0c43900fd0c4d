/*
 * Builds the Gson type adapter factories for multiplayer ad events. A runtime factory maps the
 * labels AD_POLL_CREATE, AD_POLL_UPDATE and AD_POLL_COMPLETE to the started, update and completed
 * event subtypes, and it is returned alongside a reward type factory.
 */
package tv.twitch.android.feature.mads.models.pubsub

import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.feature.mads.MultiplayerAdsEvent

class MultiplayerAdEventTypeAdapterFactory @Inject constructor() {

    fun getFactories(): Set<TypeAdapterFactory> {
        return setOf(
            RuntimeTypeAdapterFactory
                .of(MultiplayerAdsEvent::class.java)
                .registerSubtype(MultiplayerAdsEvent.MadStartedEvent::class.java, "AD_POLL_CREATE")
                .registerSubtype(MultiplayerAdsEvent.MadUpdateEvent::class.java, "AD_POLL_UPDATE")
                .registerSubtype(MultiplayerAdsEvent.MadCompletedEvent::class.java, "AD_POLL_COMPLETE"),
            RewardTypeTypeAdapterFactory()
        )
    }
}
