/*
 * Models a large contribution as one of three cases, each carrying the contributor's display name.
 */
package tv.twitch.android.shared.hypetrain.model

sealed class LargeContributionViewModel {
    data class Bits(
        val userDisplayName: String,
        val quantity: Int
    ) : LargeContributionViewModel()

    data class Sub(
        val userDisplayName: String,
        val tierNumber: Int
    ) : LargeContributionViewModel()

    /**
     * Carries both a gift count and a sub tier.
     */
    data class SubGift(
        val userDisplayName: String,
        val quantity: Int,
        val tierNumber: Int
    ) : LargeContributionViewModel()
}
