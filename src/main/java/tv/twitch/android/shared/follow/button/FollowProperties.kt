/*
 * Carries the details of one follow action: five required values for the channel, screen and
 * source, and ten optional fields that default to null. Equality, hashing and toString are written
 * by hand over all fifteen properties, giving value equality without being a data class.
 */
package tv.twitch.android.shared.follow.button

class FollowProperties(
        val channelName: String,
        val channelId: Int,
        val displayName: String,
        val screenName: String,
        val source: FollowLocation,
        val channelGame: String? = null,
        val followCount: Int? = null,
        val hostChannelName: String? = null,
        val hostChannelId: String? = null,
        val isPartner: Boolean? = null,
        val player: String? = null,
        val vodId: String? = null,
        val vodType: String? = null,
        val contentType: String? = null,
        val channelState: String? = null
) {

    /**
     * Compares every property in declaration order and returns false at the first difference. Two
     * nulls in the same optional field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowProperties) return false

        if (channelName != other.channelName) return false
        if (channelId != other.channelId) return false
        if (displayName != other.displayName) return false
        if (screenName != other.screenName) return false
        if (source != other.source) return false
        if (channelGame != other.channelGame) return false
        if (followCount != other.followCount) return false
        if (hostChannelName != other.hostChannelName) return false
        if (hostChannelId != other.hostChannelId) return false
        if (isPartner != other.isPartner) return false
        if (player != other.player) return false
        if (vodId != other.vodId) return false
        if (vodType != other.vodType) return false
        if (contentType != other.contentType) return false
        if (channelState != other.channelState) return false

        return true
    }

    /**
     * Folds each property into the result with a multiply-by-31 step, in the same order equals
     * compares them, so equal objects hash the same.
     */
    override fun hashCode(): Int {
        var result = channelName.hashCode()
        // channelId is an Int, so it is added directly as its own hash.
        result = 31 * result + channelId
        result = 31 * result + displayName.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + source.hashCode()
        // A null optional field contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (channelGame?.hashCode() ?: 0)
        result = 31 * result + (followCount?.hashCode() ?: 0)
        result = 31 * result + (hostChannelName?.hashCode() ?: 0)
        result = 31 * result + (hostChannelId?.hashCode() ?: 0)
        result = 31 * result + (isPartner?.hashCode() ?: 0)
        result = 31 * result + (player?.hashCode() ?: 0)
        result = 31 * result + (vodId?.hashCode() ?: 0)
        result = 31 * result + (vodType?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (channelState?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name, including optional ones that are null.
     */
    override fun toString(): String {
        return "FollowProperties(channelName=$channelName, channelId=$channelId, displayName=$displayName" +
                ", screenName=$screenName, source=$source, channelGame=$channelGame, followCount=$followCount" +
                ", hostChannelName=$hostChannelName, hostChannelId=$hostChannelId, isPartner=$isPartner" +
                ", player=$player, vodId=$vodId, vodType=$vodType, contentType=$contentType" +
                ", channelState=$channelState)"
    }
}
