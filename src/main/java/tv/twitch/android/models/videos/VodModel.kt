/*
 * Wraps the constructor values behind the VodModelBase, VodTrackingType and AdsPlayable members,
 * derives the VOD type from the raw broadcast type string, and parcels itself field by field.
 * Equality and hashing rest only on providerId, so two instances with different view counts,
 * positions or muted segments still compare equal. trackingId is drawn fresh for each instance and
 * is not parceled, so a VOD rebuilt from a parcel gets a new one. mutedSegments is the only
 * mutable field and may be replaced after construction.
 */
package tv.twitch.android.models.videos

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.MutedSegmentModel
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.ads.AdsPlayable
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag

/**
 * A video on demand: a past broadcast, highlight, upload or past premiere.
 *
 * providerId is the prefixed id ("v123") that the base class parses back into numericId; id is
 * the plain numeric id, kept as broadcastId. Parceled by hand: every write in writeToParcel has a
 * read at the same position in CREATOR.
 */
@SuppressLint("ParcelCreator")
@Keep
class VodModel(
    val providerId: String,
    id: Long,
    private val _broadcastType: String? = null,
    override val channel: ChannelModel? = null,
    val date: String? = null,
    val gameTitle: String? = null,
    override val gameId: String? = null,
    val lengthInSeconds: Int = 0,
    val imageUrls: ThumbnailUrlsModel = ThumbnailUrlsModel(),
    override val publishedAt: String? = null,
    override val title: String = "",
    val viewCount: Long = 0,
    override val isRestricted: Boolean = false,
    override val tags: List<CuratedTag> = emptyList(),
    val curatedTags: List<CuratedTag> = emptyList(),
    override val restrictionOptions: List<RestrictionOption> = emptyList(),
    val viewingPosition: Int? = null,
    override val gameDisplayName: String? = null,
    var mutedSegments: List<MutedSegmentModel>? = null
) : VodModelBase(), VodTrackingType, AdsPlayable {

    /**
     * Lowercasing a constant's name gives its tracking string, so renaming a constant changes what
     * both toTrackingString and vodTrackingType report.
     */
    @Keep
    enum class VodType {
        HIGHLIGHT,
        PAST_BROADCAST,
        PAST_PREMIERE,
        UPLOAD;

        /** The type as tracking events name it, e.g. "past_broadcast". */
        fun toTrackingString(): String = name.lowercase(java.util.Locale.US)
    }

    /**
     * The numeric id without its "v" prefix.
     */
    val broadcastId: Long = id

    /**
     * A random id that ties this VOD's impressions to its clicks.
     */
    val trackingId: String = java.util.UUID.randomUUID().toString()

    /**
     * The prefixed providerId, not the numeric constructor id, which survives only as broadcastId.
     */
    override val id: String
        get() = providerId

    /**
     * The API's broadcast type ("ARCHIVE", "HIGHLIGHT", "UPLOAD", "PAST_PREMIERE"); a missing or
     * unknown one counts as a past broadcast.
     */
    override val type: VodType
        get() = when (_broadcastType?.uppercase()) {
            "HIGHLIGHT" -> VodType.HIGHLIGHT
            "UPLOAD" -> VodType.UPLOAD
            "PAST_PREMIERE" -> VodType.PAST_PREMIERE
            else -> VodType.PAST_BROADCAST
        }

    /**
     * Also true when the broadcast type is missing or unrecognised, because type falls back to
     * PAST_BROADCAST in those cases.
     */
    val isArchive: Boolean
        get() = type == VodType.PAST_BROADCAST

    override val channelName: String
        get() = channel?.name ?: ""

    override val displayName: String
        get() = channel?.displayName ?: ""

    override val createdAt: String?
        get() = date

    /**
     * Only the older REST payloads carried the creation time in seconds; the GraphQL video has
     * just the date string.
     */
    override val createdAtMus: Long?
        get() = null

    override val game: String?
        get() = gameTitle

    override val length: Int
        get() = lengthInSeconds

    /**
     * Prefers the medium image, then the large one; an empty string when neither is set, never
     * null.
     */
    override val thumbnailUrl: String
        get() = imageUrls.medium ?: imageUrls.large ?: ""

    val largePreviewUrl: String?
        get() = imageUrls.large

    val mediumPreviewUrl: String?
        get() = imageUrls.medium

    val views: Long
        get() = viewCount

    val viewingHistoryPositionSec: Int?
        get() = viewingPosition

    /**
     * The viewer has a saved position in this VOD, so has already watched part of it.
     */
    val isWatched: Boolean
        get() = (viewingPosition ?: 0) > 0

    // VodTrackingType
    override val broadcasterId: Int
        get() = channel?.id ?: 0

    /**
     * Null without a channel, whereas broadcasterId falls back to 0 and channelName to an empty
     * string.
     */
    override val broadcasterName: String?
        get() = channel?.name

    override val contentMode: ContentMode
        get() = ContentMode.VOD

    override val videoId: String
        get() = providerId

    override val videoType: String
        get() = "vod"

    override val vodAndGameTags: List<CuratedTag>
        get() = curatedTags

    override val vodTrackingId: String
        get() = providerId

    /**
     * Lowercases the constant name, so PAST_PREMIERE is reported as "past_premiere" and a missing
     * type as "past_broadcast".
     */
    override val vodTrackingType: String
        get() = type.name.lowercase()

    /**
     * Only providerId is compared; hashCode uses the same key, so the two stay consistent in sets
     * and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodModel) return false
        return providerId == other.providerId
    }

    override fun hashCode(): Int = providerId.hashCode()

    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel format: CREATOR must read each field at the same position, so
     * a new field needs matching edits in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeLong(broadcastId)
        out.writeString(_broadcastType)
        // Null is allowed here; readParcelable in CREATOR gives it back as null.
        out.writeParcelable(channel, flags)
        out.writeString(date)
        out.writeString(gameTitle)
        out.writeString(gameId)
        out.writeInt(lengthInSeconds)
        // Written inline with no null marker, so CREATOR must rebuild it by calling
        // ThumbnailUrlsModel.CREATOR directly rather than readParcelable.
        imageUrls.writeToParcel(out, flags)
        out.writeString(publishedAt)
        out.writeString(title)
        out.writeLong(viewCount)
        // Stored as 1 or 0; CREATOR treats any non-zero int as true.
        out.writeInt(if (isRestricted) 1 else 0)
        out.writeTypedList(tags)
        out.writeTypedList(curatedTags)
        // Options go by constant name, so CREATOR's valueOf throws if a name read back is no
        // longer a RestrictionOption constant.
        out.writeStringList(restrictionOptions.map { it.name })
        // A nullable Int goes out as a presence flag, then the value.
        if (viewingPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(viewingPosition)
        }
        out.writeString(gameDisplayName)
        // Copied to a local because mutedSegments is a var, which lets the null check below
        // smart-cast.
        val segments = mutedSegments
        if (segments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeTypedList(segments)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodModel> = object : Parcelable.Creator<VodModel> {
            override fun createFromParcel(parcel: Parcel): VodModel {
                // A null id read back becomes an empty string instead of failing.
                val providerId = parcel.readString() ?: ""
                val broadcastId = parcel.readLong()
                val broadcastType = parcel.readString()
                val channel = parcel.readParcelable<ChannelModel>(ChannelModel::class.java.classLoader)
                val date = parcel.readString()
                val gameTitle = parcel.readString()
                val gameId = parcel.readString()
                val length = parcel.readInt()
                val imageUrls = ThumbnailUrlsModel.CREATOR.createFromParcel(parcel)
                val publishedAt = parcel.readString()
                val title = parcel.readString() ?: ""
                val viewCount = parcel.readLong()
                val isRestricted = parcel.readInt() != 0
                // createTypedArrayList returns null when a null list was written, so both tag
                // lists fall back to empty.
                val tags = parcel.createTypedArrayList(CuratedTag.CREATOR) ?: emptyList()
                val curatedTags = parcel.createTypedArrayList(CuratedTag.CREATOR) ?: emptyList()
                val restrictionOptions = parcel.createStringArrayList()?.map {
                    RestrictionOption.valueOf(it)
                } ?: emptyList()
                // Reads the presence flag first: flag 1 followed by 120 gives viewingPosition 120,
                // while flag 0 gives null and skips the second read.
                val viewingPosition = if (parcel.readInt() != 0) parcel.readInt() else null
                val gameDisplayName = parcel.readString()
                // Same presence flag scheme as viewingPosition, so a null list stays null instead
                // of turning into an empty one.
                val mutedSegments = if (parcel.readInt() != 0) {
                    parcel.createTypedArrayList(MutedSegmentModel.CREATOR)
                } else {
                    null
                }
                // broadcastId goes back in as id so the rebuilt model keeps its numeric id;
                // trackingId is not restored and is regenerated.
                return VodModel(
                    providerId = providerId,
                    id = broadcastId,
                    _broadcastType = broadcastType,
                    channel = channel,
                    date = date,
                    gameTitle = gameTitle,
                    gameId = gameId,
                    lengthInSeconds = length,
                    imageUrls = imageUrls,
                    publishedAt = publishedAt,
                    title = title,
                    viewCount = viewCount,
                    isRestricted = isRestricted,
                    tags = tags,
                    curatedTags = curatedTags,
                    restrictionOptions = restrictionOptions,
                    viewingPosition = viewingPosition,
                    gameDisplayName = gameDisplayName,
                    mutedSegments = mutedSegments
                )
            }

            override fun newArray(size: Int): Array<VodModel?> = arrayOfNulls(size)
        }
    }
}
