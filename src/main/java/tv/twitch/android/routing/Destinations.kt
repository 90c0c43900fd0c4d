package tv.twitch.android.routing

/**
 * The screens a navigation request can lead to. A destination travels in bundles and intents as
 * its ordinal (key "destinationOrdinal"), so writers and readers share this order.
 */
enum class Destinations {
    Default,
    Discover,
    Following,
    Browse,
    Esports,
    Vertical,
    Game,
    Stream,
    Profile,
    ClipsFeed,
    Search,
    Whisper,
    Login,
    Signup,
    Inventory,
    NotificationCenter,
    NotificationSettings,
    SubscriptionsList,
    Dashboard,
    Broadcast,
    CreatorMode,
    CreatorContent,
    ExternalLink,
    ExperimentDebugger,
    SpadeDebugger
}
