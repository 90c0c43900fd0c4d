/*
 * Describes activity-feed PubSub payloads as a sealed family of Gson-mapped data classes, one per
 * event kind. Each class carries an id and a timestamp string plus its own fields. Each
 * @SerializedName ties a property to its JSON key, and @Keep stops shrinking from renaming or
 * removing the classes and members that reflection must find. Because the hierarchy is sealed, a
 * when over an ActivityFeedPubSubEvent can cover every subclass without an else branch. The type
 * string lives on the base class and must be assigned before it is read.
 */
package tv.twitch.android.models.activityfeed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Models used to unpack ActivityFeed PubSub events.
 */

@Keep
sealed class ActivityFeedPubSubEvent {
    /**
     * Declared in the base body rather than in any constructor, so it is left out of each
     * subclass's generated equals, hashCode, toString and copy; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var type: String

    /**
     * The bits user is nullable here, so display code must handle a missing sender alongside the
     * anonymous flag; amount is a plain Int and reads as 0 when the key is absent.
     */
    @Keep
    data class BitsUsageEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("bits_user")
        val user: ActivityFeedUser?,
        @SerializedName("bits_amount")
        val amount: Int,
        @SerializedName("bits_anonymous")
        val anonymous: Boolean,
    ): ActivityFeedPubSubEvent()

    /**
     * Gson fills fields by reflection, so Kotlin's non-null types such as follower are not checked
     * at parse time; a missing key can leave a null in a property typed as non-null.
     */
    @Keep
    data class FollowEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("follower")
        val follower: ActivityFeedUser
    ): ActivityFeedPubSubEvent()

    /**
     * viewerCount maps raiding_viewer_count, the size of the incoming raid as a plain Int.
     */
    @Keep
    data class RaidEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("raider")
        val raider: ActivityFeedUser,
        @SerializedName("raiding_viewer_count")
        val viewerCount: Int
    ): ActivityFeedPubSubEvent()

    /**
     * Same shape and JSON keys as AutoHostEvent; the separate type is what lets a when branch tell
     * a manual host from an auto host.
     */
    @Keep
    data class HostEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("host")
        val host: ActivityFeedUser,
        @SerializedName("hosting_viewer_count")
        val viewerCount: Int
    ): ActivityFeedPubSubEvent()

    /**
     * Identical fields to HostEvent, including the hosting_viewer_count key.
     */
    @Keep
    data class AutoHostEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("host")
        val host: ActivityFeedUser,
        @SerializedName("hosting_viewer_count")
        val viewerCount: Int
    ): ActivityFeedPubSubEvent()

    /**
     * tier is kept as the raw string from subscription_tier rather than parsed into a fixed set of
     * values.
     */
    @Keep
    data class SubscriptionEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscriber")
        val subscriber: ActivityFeedUser,
        @SerializedName("subscription_tier")
        val tier: String
    ): ActivityFeedPubSubEvent()

    /**
     * Carries only the subscriber, with no tier field, unlike SubscriptionEvent.
     */
    @Keep
    data class PrimeSubscriptionEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscriber")
        val subscriber: ActivityFeedUser
    ): ActivityFeedPubSubEvent()

    /**
     * textFragments is nullable while customMessage is typed non-null, so code rendering the
     * message must cope with fragments being absent.
     */
    @Keep
    data class ResubscriptionSharingEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscriber")
        val subscriber: ActivityFeedUser,
        @SerializedName("subscription_tier")
        val tier: String,
        @SerializedName("subscription_cumulative_tenure_months")
        val subCumulativeMonthCount: Int,
        @SerializedName("subscription_custom_message_fragments")
        val textFragments: Array<ActivityFeedTextFragment>?,
        @SerializedName("subscription_custom_message_text")
        val customMessage: String,
    ): ActivityFeedPubSubEvent()

    /**
     * Same as ResubscriptionSharingEvent minus the tier field.
     */
    @Keep
    data class PrimeResubscriptionSharingEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscriber")
        val subscriber: ActivityFeedUser,
        @SerializedName("subscription_cumulative_tenure_months")
        val subCumulativeMonthCount: Int,
        @SerializedName("subscription_custom_message_fragments")
        val textFragments: Array<ActivityFeedTextFragment>?,
        @SerializedName("subscription_custom_message_text")
        val customMessage: String
    ): ActivityFeedPubSubEvent()

    /**
     * gifter is nullable next to the anonymous flag, while recipient is typed non-null.
     */
    @Keep
    data class IndividualSubscriptionGiftEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscription_gifter")
        val gifter: ActivityFeedUser?,
        @SerializedName("subscription_gift_recipient")
        val recipient: ActivityFeedUser,
        @SerializedName("subscription_gift_tier")
        val tier: String,
        @SerializedName("subscription_gift_anonymous")
        val anonymous: Boolean
    ): ActivityFeedPubSubEvent()

    /**
     * Adds quantity, read from subscription_gift_quantity, to the individual gift fields; gifter
     * is again nullable.
     */
    @Keep
    data class CommunitySubscriptionGiftEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("subscription_gifter")
        val gifter: ActivityFeedUser?,
        @SerializedName("subscription_gift_recipient")
        val recipient: ActivityFeedUser,
        @SerializedName("subscription_gift_quantity")
        val quantity: Int,
        @SerializedName("subscription_gift_tier")
        val tier: String,
        @SerializedName("subscription_gift_anonymous")
        val anonymous: Boolean
    ): ActivityFeedPubSubEvent()

    /**
     * redemptionId comes from its own key, separate from the event id, and userInput is nullable
     * so it may be absent.
     */
    @Keep
    data class ChannelPointsRedemptionEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("channel_points_redemption_id")
        val redemptionId: String,
        @SerializedName("channel_points_redeeming_user")
        val redeemingUser: ActivityFeedUser,
        @SerializedName("channel_points_reward_title")
        val rewardTitle: String,
        @SerializedName("channel_points_user_input")
        val userInput: String?
    ): ActivityFeedPubSubEvent()
}
