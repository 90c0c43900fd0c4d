/*
 * Fixed set of vendors, looked up by name in consent settings.
 */
package tv.twitch.android.models.privacy

enum class TrackingVendor {
    TwitchAmazon,
    Branch,
    ComScore,
    Google,
    Nielsen,
    Salesforce,
    Sizmek
}
