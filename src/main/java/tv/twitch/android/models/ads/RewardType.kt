package tv.twitch.android.models.ads

/**
 * What a multiplayer ad rewards its participants with.
 */
enum class RewardType {
    Bits,
    Unknown
}
