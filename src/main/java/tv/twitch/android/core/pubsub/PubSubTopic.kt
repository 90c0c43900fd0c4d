/*
 * Lists the pubsub topics the app can subscribe to, each with its topic name and whether it needs
 * a signed-in user. forId pairs a topic with a resource id to build the PubSubResourceTopic that
 * PubSubController subscribes with. Its subscription string is the topic name, a dot and the id.
 */
package tv.twitch.android.core.pubsub

/**
 * topicName becomes the first part of the subscription string. When requiresAuth is true,
 * PubSubController refuses the subscription while no user is logged in.
 */
enum class PubSubTopic(val topicName: String, val requiresAuth: Boolean) {
    ACTIVITY_FEED_V2("activity-feed-broadcaster-v2", true),
    AD_POLL_EVENT("channel-ad-poll-update-events", false),
    AD_PROPERTY_REFRESH("ad-property-refresh", false),
    ADS("ads", false),
    BROADCAST_SETTINGS_UPDATE_EVENTS("broadcast-settings-update", false),
    CELEBRATION_EVENTS("celebration-events-v1", false),
    CHANNEL_DROP_EVENTS("channel-drop-events", false),
    CHANNEL_PREDICTIONS("predictions-channel-v1", false),
    CHANNEL_SQUAD_UPDATES("channel-squad-updates", false),
    CHANNEL_SUB_GIFTS("channel-sub-gifts-v1", false),
    CHAT_MODERATOR_ACTIONS("chat_moderator_actions", true),
    CHAT_ROOM_NOTIFICATIONS("chatrooms-user-v1", true),
    COMMUNITY_MOMENTS("community-moments-channel-v1", true),
    COMMUNITY_POINTS_CHANNEL("community-points-channel-v1", false),
    COMMUNITY_POINTS_USER("community-points-user-v1", true),
    CREATOR_GOALS_EVENTS("creator-goals-events-v1", false),
    DASHBOARD_ACTIVITY_FEED("dashboard-activity-feed", false),
    FOLLOW_EVENTS("follows", true),
    GUEST_STAR_CHANNEL("guest-star-channel-v1", false),
    HYPE_TRAIN_EVENTS("hype-train-events-v1", false),
    LEADERBOARD_EVENTS("leaderboard-events-v1", false),
    MULTIVIEW("multiview-chanlet-update", false),
    POLLS("polls", false),
    PRIVATE_CALLOUTS("private-callout", true),
    PV_WATCH_PARTY_EVENTS("pv-watch-party-events", false),
    RAID("raid", false),
    STREAM_CHAT_ROOM("stream-chat-room-v1", false),
    SQUAD_UPDATES("squad-updates", false),
    TWITCH_RADIO("radio-events-v1", false),
    USER_DROP_EVENTS("user-drop-events", true),
    USER_PREDICTIONS("predictions-user-v1", true),
    USER_SUBSCRIBE_EVENTS("user-subscribe-events-v1", true),
    USER_BITS_UPDATES("user-bits-updates-v1", true),
    USER_IMAGE_UPDATE("user-image-update", false),
    USER_UNBAN_REQUESTS("user-unban-requests", true),
    VIDEO_PLAYBACK_BY_ID("video-playback-by-id", false),
    WHISPERS("whispers", true);

    /**
     * The Int overload uses the decimal form of the id, so POLLS.forId(42) gives the subscription
     * "polls.42", the same as forId("42").
     */
    fun forId(id: Int): PubSubResourceTopic { return PubSubResourceTopic(this, id.toString()) }
    fun forId(resourceId: String): PubSubResourceTopic { return PubSubResourceTopic(this, resourceId) }
}
