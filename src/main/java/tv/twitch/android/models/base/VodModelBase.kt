/*
 * Declares the fields a playable video model must supply and the restriction options a video can
 * carry. It also derives a numeric id from the string id.
 */
package tv.twitch.android.models.base

import androidx.annotation.Keep
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodModel

@Keep
abstract class VodModelBase : Playable {
    @Keep
    enum class RestrictionOption {
        ALLOW_CHANNEL_VIP,
        ALLOW_CHANNEL_MODERATOR,
        ALLOW_TIER_3_ONLY,
        ALLOW_TIER_2_AND_3_ONLY,
        ALLOW_ALL_TIERS,
        UNKNOWN
    }

    abstract val channel: ChannelModel?
    abstract val channelName: String
    abstract val createdAt: String?
    abstract val createdAtMus: Long?
    abstract val displayName: String
    abstract val game: String?
    abstract val gameDisplayName: String?
    abstract val gameId: String?
    abstract val id: String
    abstract val isRestricted: Boolean
    abstract val length: Int
    abstract val publishedAt: String?
    abstract val restrictionOptions: List<RestrictionOption>
    abstract val tags: List<CuratedTag>
    abstract val thumbnailUrl: String
    abstract val title: String
    abstract val type: VodModel.VodType

    // Falls back to parsing the whole id when the "v"-prefixed form can't be parsed
    val numericId: Long get() {
            // For an id like "v123" the prefix is dropped and 123 is returned. If the rest is not
            // a number, control falls through to parsing the whole id.
            if (id.startsWith("v")) {
                try {
                    return id.substring(1).toLong()
                } catch (nfe: NumberFormatException) {
                    nfe.printStackTrace()
                }
            }
            // An id like "123" parses directly. An id that fits neither form, such as "vabc",
            // yields Long.MAX_VALUE instead of throwing.
            return try {
                id.toLong()
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                Long.MAX_VALUE
            }
        }
}
