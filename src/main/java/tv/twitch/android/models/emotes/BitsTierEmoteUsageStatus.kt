package tv.twitch.android.models.emotes

/**
 * Every state overrides bitsThreshold, so each carries its own tier; only PartiallyUnlocked also
 * carries the Bits still needed.
 */
sealed class BitsTierEmoteUsageStatus(open val bitsThreshold: Int) {
    /**
     * Unlocked already has enough Bits for the current [bitsThreshold] tier
     */
    data class Unlocked(override val bitsThreshold: Int) : BitsTierEmoteUsageStatus(bitsThreshold)

    /**
     * PartiallyUnlocked is not yet unlocked for this current [bitsThreshold] tier
     *
     * @param bitsToUnlock Remaining Bits needed to unlock this [bitsThreshold] tier
     */
    data class PartiallyUnlocked(override val bitsThreshold: Int, val bitsToUnlock: Int) : BitsTierEmoteUsageStatus(bitsThreshold)

    /**
     * Locked for this current [bitsThreshold] tier
     */
    data class Locked(override val bitsThreshold: Int) : BitsTierEmoteUsageStatus(bitsThreshold)
}
