package tv.twitch.android.shared.follow.button

/**
 * Immutable follow tracking values. Only the first five are required; the rest default to null
 * when not known.
 */
class FollowProperties(
        private val channelName: String,
        private val channelId: Int,
        private val displayName: String,
        private val screenName: String,
        private val source: FollowLocation,
        private val channelGame: String? = null,
        private val followCount: Int? = null,
        private val hostChannelName: String? = null,
        private val hostChannelId: String? = null,
        private val isPartner: Boolean? = null,
        private val player: String? = null,
        private val vodId: String? = null,
        private val vodType: String? = null,
        private val contentType: String? = null,
        private val channelState: String? = null
) {
    /**
     * Plain getters expose the private fields; every optional one returns null when it was not
     * given.
     */
    fun getChannelName(): String = channelName
    fun getChannelId(): Int = channelId
    fun getDisplayName(): String = displayName
    fun getScreenName(): String = screenName
    fun getSource(): FollowLocation = source
    fun getChannelGame(): String? = channelGame
    fun getFollowCount(): Int? = followCount
    fun getHostChannelName(): String? = hostChannelName
    fun getHostChannelId(): String? = hostChannelId
    fun isPartner(): Boolean? = isPartner
    fun getPlayer(): String? = player
    fun getVodId(): String? = vodId
    fun getVodType(): String? = vodType
    fun getContentType(): String? = contentType
    fun getChannelState(): String? = channelState

    /**
     * Compares all fifteen fields, so two instances built from the same arguments are equal.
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
     * Folds every field from equals with the multiplier 31, and a null optional adds 0. channelId
     * is added as is: for channelName hash h and channelId 5, the second step gives 31 * h + 5.
     * Int overflow wraps, which keeps the result consistent.
     */
    override fun hashCode(): Int {
        var result = channelName.hashCode()
        result = 31 * result + channelId
        result = 31 * result + displayName.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + source.hashCode()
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
     * Every field is printed, with absent optional values shown as null.
     */
    override fun toString(): String {
        return "FollowProperties(channelName=$channelName, channelId=$channelId, displayName=$displayName" +
                ", screenName=$screenName, source=$source, channelGame=$channelGame, followCount=$followCount" +
                ", hostChannelName=$hostChannelName, hostChannelId=$hostChannelId, isPartner=$isPartner" +
                ", player=$player, vodId=$vodId, vodType=$vodType, contentType=$contentType" +
                ", channelState=$channelState)"
    }
}
