/*
 * Supplies sets of Gson TypeAdapterFactory instances that turn a JSON "type" string into a
 * concrete subclass of a sealed activity feed model. getFactories covers the original pub-sub
 * event model. getV2Factories covers the V2 event envelope and the token objects. These factories
 * must be registered with the Gson instance that decodes the messages, because Gson cannot build
 * the abstract sealed base classes by itself.
 */
package tv.twitch.android.shared.activityfeed.data

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.models.activityfeed.ActivityFeedPubSubEvent

class ActivityFeedTypeAdapterFactories @Inject constructor() {
    /**
     * Each registerSubtype call pairs one label with one class; for example, an object whose
     * "type" is "follow" becomes a FollowEvent. Labels here are lower snake case and must match
     * the server strings exactly.
     */
    fun getFactories(): Set<TypeAdapterFactory> {
        return setOf(
            RuntimeTypeAdapterFactory
                .of(ActivityFeedPubSubEvent::class.java, "type")
                .registerSubtype(ActivityFeedPubSubEvent.BitsUsageEvent::class.java, "bits_usage")
                .registerSubtype(ActivityFeedPubSubEvent.FollowEvent::class.java, "follow")
                .registerSubtype(ActivityFeedPubSubEvent.HostEvent::class.java, "host_start")
                .registerSubtype(ActivityFeedPubSubEvent.AutoHostEvent::class.java, "auto_host_start")
                .registerSubtype(ActivityFeedPubSubEvent.SubscriptionEvent::class.java, "subscription")
                .registerSubtype(ActivityFeedPubSubEvent.PrimeSubscriptionEvent::class.java, "prime_subscription")
                .registerSubtype(ActivityFeedPubSubEvent.ResubscriptionSharingEvent::class.java, "resubscription_sharing")
                .registerSubtype(ActivityFeedPubSubEvent.PrimeResubscriptionSharingEvent::class.java, "prime_resubscription_sharing")
                .registerSubtype(ActivityFeedPubSubEvent.IndividualSubscriptionGiftEvent::class.java, "subscription_gifting_individual")
                .registerSubtype(ActivityFeedPubSubEvent.CommunitySubscriptionGiftEvent::class.java, "subscription_gifting_community")
                .registerSubtype(ActivityFeedPubSubEvent.ChannelPointsRedemptionEvent::class.java, "channel_points_custom_reward_redemption")
        )
    }

    fun getV2Factories(): Set<TypeAdapterFactory> {
        // Returns two independent factories, each keyed on its own "type" field: one for V2 events
        // and one for tokens. Token labels are upper case, so "PERCENT" maps to PercentToken and
        // "USER" maps to UserToken.
        return setOf(
            RuntimeTypeAdapterFactory
                .of(ActivityFeedV2PubSubEvent::class.java, "type")
                .registerSubtype(ActivityFeedV2PubSubEvent.ActivityFeedCreateEvent::class.java, "activity_feed_event_create"),
            RuntimeTypeAdapterFactory
                .of(ActivityFeedPubSubToken::class.java, "type")
                .registerSubtype(ActivityFeedPubSubToken.TextToken::class.java, "TEXT")
                .registerSubtype(ActivityFeedPubSubToken.IntegerToken::class.java, "INTEGER_NUMBER")
                .registerSubtype(ActivityFeedPubSubToken.PercentToken::class.java, "PERCENT")
                .registerSubtype(ActivityFeedPubSubToken.EmoteToken::class.java, "EMOTE")
                .registerSubtype(ActivityFeedPubSubToken.UserToken::class.java, "USER")
        )
    }

    companion object
}
