/*
 * Describes one comment on a channel's video, with its author, time offset and message; equality
 * and hashing use only the id.
 */
package tv.twitch.android.models.chomments

data class ChommentModel(
    val id: String,
    val commenter: ChommentCommenterModel,
    val channelId: String,
    val vodId: String,
    val contentOffsetSeconds: Int = 0,
    val createdAt: String,
    val message: ChommentMessageModel
) {
    /**
     * Comments with matching ids are equal even if other fields differ, so sets and maps keep one
     * entry per id.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ChommentModel) {
            this.id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
