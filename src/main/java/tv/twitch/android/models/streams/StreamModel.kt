/*
 * Holds one stream's data, mapped from JSON by Gson and passed between components as a Parcelable.
 * Derived properties feed the StreamModelBase and AdsPlayable members from the channel, title, raw
 * stream type string and thumbnails, falling back to empty strings or LIVE_VIDEO when values are
 * null. Hand-written equals and hashCode cover every constructor property, including the private
 * type string. communityIdsAsString merges the single and list community ids into one
 * comma-separated string.
 */
package tv.twitch.android.models.streams

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.ads.AdsPlayable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.util.CollectionUtils

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class StreamModel @JvmOverloads constructor(
    @SerializedName("_id") var id: Long = 0,
    var averageFps: Double = 0.0f.toDouble(),
    var broadcastPlatform: String? = null,
    var channel: ChannelModel = ChannelModel(),
    var communityId: String? = null,
    var communityIds: List<String>? = null,
    var createdAt: String? = null,
    var delay: Int = 0,
    override var game: String? = null,
    override var gameId: String? = null,
    var isPlaylist: Boolean = false,
    @SerializedName("stream_type") private var streamTypeAsString: String? = null,
    @SerializedName("preview") var streamUrlThumbnails: ThumbnailUrlsModel? = null,
    var title: String? = null,
    var videoHeight: Int = 0,
    @SerializedName("viewers") override var viewerCount: Int = 0,
    override val tags: List<Tag> = emptyList(),
    override var isEncrypted: Boolean = false,
    var trackingInfo: FilterableContentTrackingInfo? = null,
    var trackingRequestId: String? = null,
    var canWatch: Boolean? = true,
    override val gameDisplayName: String? = null
) : StreamModelBase(), AdsPlayable {

    override val channelId: Int
        get() = channel.id

    override val channelName: String
        get() = channel.name

    override val channelDisplayName: String
        get() = channel.displayName

    override val channelLogoURL: String
        get() = channel.logo ?: ""

    override val broadcastTitle: String get() {
        return title ?: ""
    }

    override val streamType: StreamType get() {
        // Any string that StreamType.fromString cannot map to a type, including null, is treated
        // as a live video.
        return StreamType.fromString(streamTypeAsString) ?: StreamType.LIVE_VIDEO
    }

    /**
     * Empty string when there are no thumbnails or no preferred preview URL.
     */
    override val previewImageURL: String
        get() = streamUrlThumbnails?.preferredPreviewImageUrl ?: ""

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property in declaration order and returns false at the first
     * mismatch; a property added to the constructor must be added here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamModel) return false

        if (id != other.id) return false
        // Double.compareTo is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ,
        // matching Double.hashCode below.
        if (averageFps.compareTo(other.averageFps) != 0) return false
        if (broadcastPlatform != other.broadcastPlatform) return false
        if (channel != other.channel) return false
        if (communityId != other.communityId) return false
        if (communityIds != other.communityIds) return false
        if (createdAt != other.createdAt) return false
        if (delay != other.delay) return false
        if (game != other.game) return false
        if (gameId != other.gameId) return false
        if (isPlaylist != other.isPlaylist) return false
        if (streamTypeAsString != other.streamTypeAsString) return false
        if (streamUrlThumbnails != other.streamUrlThumbnails) return false
        if (title != other.title) return false
        if (videoHeight != other.videoHeight) return false
        if (viewerCount != other.viewerCount) return false
        if (tags != other.tags) return false
        if (isEncrypted != other.isEncrypted) return false
        if (trackingInfo != other.trackingInfo) return false
        if (trackingRequestId != other.trackingRequestId) return false
        if (canWatch != other.canWatch) return false
        return if (gameDisplayName != other.gameDisplayName) false
        else true
    }

    /**
     * Folds each property into the result by multiplying by 31 and adding its hash, with null
     * contributing 0. Int fields are added directly, so viewerCount 5 adds 5.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + averageFps.hashCode()
        result = 31 * result + (broadcastPlatform?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        result = 31 * result + (communityId?.hashCode() ?: 0)
        result = 31 * result + (communityIds?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + delay
        result = 31 * result + (game?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isPlaylist) 1 else 0)
        result = 31 * result + (streamTypeAsString?.hashCode() ?: 0)
        result = 31 * result + (streamUrlThumbnails?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + videoHeight
        result = 31 * result + viewerCount
        result = 31 * result + tags.hashCode()
        result = 31 * result + (if (isEncrypted) 1 else 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        result = 31 * result + (trackingRequestId?.hashCode() ?: 0)
        result = 31 * result + (canWatch?.hashCode() ?: 0)
        result = 31 * result + (gameDisplayName?.hashCode() ?: 0)
        return result
    }

    // Comma-separated, de-duplicated community ids from both communityId and communityIds
    val communityIdsAsString: String
        get() {
            val stringBuilder = StringBuilder()
            // A HashSet drops duplicates across both sources, but its iteration order is not
            // insertion order. For example, communityId "a" with communityIds ["a","b"] yields
            // "a,b" or "b,a".
            val allCommunityIds = hashSetOf<String>().apply {
                communityId?.let { add(it) }
                if (!CollectionUtils.isEmpty(communityIds)) {
                    addAll(communityIds ?: emptyList())
                }
            }
            for (id in allCommunityIds) {
                // A comma goes only before the second and later ids, so a single id has no
                // separator and no ids give an empty string.
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(id)
            }
            return stringBuilder.toString()
        }
}
