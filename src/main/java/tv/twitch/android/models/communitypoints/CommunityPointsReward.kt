/*
 * Models a points reward as one of two variants sharing type, colour, cost, enabled flag and
 * image; only Custom carries an id, title, availability flags, prompt and cooldown.
 */
package tv.twitch.android.models.communitypoints

sealed class CommunityPointsReward {

    abstract val type: CommunityPointsRewardType
    abstract val backgroundColor: String?
    abstract val cost: Int
    abstract val isEnabled: Boolean
    abstract val imageUrl: String

    data class Custom(
        val id: String,
        override val type: CommunityPointsRewardType,
        override val backgroundColor: String?,
        override val cost: Int,
        override val isEnabled: Boolean,
        val title: String,
        val isInStock: Boolean,
        val isPaused: Boolean,
        val isSubOnly: Boolean,
        val isUserInputRequired: Boolean,
        val prompt: String?,
        override val imageUrl: String,
        val coolDownExpiration: String?
    ) : CommunityPointsReward()

    /**
     * Overrides the nullable backgroundColor with a non-null String, so code holding an Automatic
     * can read the colour without a null check.
     */
    data class Automatic(
        override val type: CommunityPointsRewardType,
        override val backgroundColor: String,
        override val cost: Int,
        override val isEnabled: Boolean,
        override val imageUrl: String
    ) : CommunityPointsReward()
}
