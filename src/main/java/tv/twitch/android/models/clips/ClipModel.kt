/*
 * Holds one clip's display, broadcaster and playback data, exposes it through the Playable and
 * VodTrackingType interfaces, and can be written to and restored from a Parcel. URL selection goes
 * through the private ClipQualityParser: getBestUrlForQuality asks getClosestSupportedQuality for
 * a quality the parser holds, looks up that quality's URL by its string form, and appends the
 * access token and signature when a ClipAccessTokenModel is present. Parceling writes every field
 * in a fixed order that createFromParcel reads back positionally, including the parser itself and
 * the nested thumbnail, quality-option, token and tag models.
 */
package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.ParseException
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.Playable
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodTrackingType
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NumberFormatUtil

@SuppressLint("ParcelCreator")
@Keep
class ClipModel(
    val webClipUrl: String,
    val clipSlugId: String?,
    val createdAtString: String,
    var title: String?,
    private val trackingId: String,
    val duration: Long,
    val viewCount: Long,
    val thumbnails: ThumbnailUrlsModel,
    override var game: String?,
    val gameDisplayName: String?,
    val broadcasterDisplayName: String?,
    override var broadcasterName: String?,
    override var broadcasterId: Int,
    val broadcasterLogo: String?,
    val broadcasterIsPartner: Boolean,
    val curatorDisplayName: String?,
    val curatorLogo: String?,
    val vodId: String?,
    val videoOffsetSeconds: Long?,
    val clipCreationState: ClipCreationState,
    var qualityOptions: List<ClipQualityOption>,
    val isBroadcasterLive: Boolean,
    val liveStreamViewerCount: Int?,
    val playBackAccessTokenModel: ClipAccessTokenModel? = null,
    private val clipQualityParser: ClipQualityParser = ClipQualityParser(qualityOptions),
    override val tags: List<CuratedTag> = emptyList(),
    override val vodAndGameTags: List<CuratedTag> = emptyList()
) : Parcelable, VodTrackingType, Playable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to an empty string when there is no medium thumbnail, so callers get a non-null
     * value.
     */
    val thumbnailUrl: String
        get() = thumbnails.medium ?: ""

    override val contentMode: ContentMode
        get() = ContentMode.CLIP
    override val videoId: String?
        get() = null
    override val videoType: String
        get() = "clip"
    /**
     * vodTrackingId and clipTrackingId both return the same private trackingId, so either
     * interface reports one id.
     */
    override val vodTrackingId: String
        get() = trackingId
    override val vodTrackingType: String
        get() = "clip"
    val clipTrackingId: String
        get() = trackingId
    /**
     * Keys come from the parser, not from qualityOptions directly; the parser is built from
     * qualityOptions only when none is passed in, so reassigning qualityOptions later leaves this
     * set unchanged.
     */
    val supportedClipQualities: Set<String>
        get() = clipQualityParser.getQualityKeySet()

    val formattedViewCount: String
        get() = NumberFormatUtil.api24PlusLocalizedAbbreviation(viewCount)

    /**
     * Resolves a URL in three steps: a null request becomes 480p, the request is mapped to the
     * closest quality the parser holds, and that quality's string form is the lookup key. Returns
     * null when the clip has no qualities or no close match exists.
     */
    fun getBestUrlForQuality(quality: ClipQuality?): String? {
        if (!hasAnyQuality()) {
            return null
        }
        val qualityToUse = quality ?: ClipQuality.Quality480p
        val closestSupportedQuality = getClosestSupportedQuality(qualityToUse)
        closestSupportedQuality ?: return null

        val urlForQuality = clipQualityParser.getUrlForQuality(closestSupportedQuality.toString())
        val playbackToken = playBackAccessTokenModel

        // With an access token the URL gains token and sig query parameters, for example a URL
        // with no query ends in ?token=T&sig=S; without one the parser's URL is returned as is.
        return if (playbackToken != null) {
            val tempUri = Uri.parse(urlForQuality)
                .buildUpon()
                .appendQueryParameter("token", playbackToken.token)
                .appendQueryParameter("sig", playbackToken.signature)
                .build()
            tempUri.toString() ?: urlForQuality
        } else {
            urlForQuality
        }
    }

    fun hasQuality(quality: ClipQuality?): Boolean {
        // A null quality counts as unsupported here instead of being defaulted to 480p as in
        // getClosestSupportedQuality.
        return quality != null && clipQualityParser.hasQuality(quality)
    }

    fun hasAnyQuality(): Boolean {
        return !clipQualityParser.hasNoQualities()
    }

    /**
     * Returns the requested quality when the parser has it under its string key, otherwise the
     * parser's closest match, and null when there are no qualities. A null request recurses once
     * with 480p, which is non-null, so the recursion ends.
     */
    fun getClosestSupportedQuality(quality: ClipQuality?): ClipQuality? {
        return if (!hasAnyQuality()) {
            null
        } else if (quality == null) {
            getClosestSupportedQuality(ClipQuality.Quality480p)
        } else if (!clipQualityParser.hasQuality(quality.toString())) {
            clipQualityParser.getClosestMatchingQuality(quality)
        } else {
            quality
        }
    }

    /**
     * Returns the relative time since this clip was created
     *
     * @param context the context
     * @return relative time since clip was created
     */
    fun getRelativeDateString(context: Context): CharSequence? {
        // Stays null if the creation string fails to parse, so the ParseException is swallowed and
        // null comes back.
        var charSequence: CharSequence? = null
        try {
            val date = CoreDateUtil().getStandardizeDateString(createdAtString)
            charSequence = DateUtil.getRelativeTimeDate(context, date)
            return charSequence
        } catch (e: ParseException) {
            return charSequence
        }
    }

    /**
     * Fields go out in constructor order and createFromParcel reads them positionally, so adding,
     * removing or reordering one needs the same change on both sides or every later read shifts.
     * Nullable values write an int flag (0 absent, 1 present) before the value, and lists write
     * their size before their items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(webClipUrl)
        out.writeString(clipSlugId)
        out.writeString(createdAtString)
        out.writeString(title)
        out.writeString(trackingId)
        out.writeLong(duration)
        out.writeLong(viewCount)
        thumbnails.writeToParcel(out, flags)
        out.writeString(game)
        out.writeString(gameDisplayName)
        out.writeString(broadcasterDisplayName)
        out.writeString(broadcasterName)
        out.writeInt(broadcasterId)
        out.writeString(broadcasterLogo)
        out.writeInt(if (broadcasterIsPartner) 1 else 0)
        out.writeString(curatorDisplayName)
        out.writeString(curatorLogo)
        out.writeString(vodId)
        videoOffsetSeconds.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        // The state is stored by enum name; reading uses valueOf, which throws if the name is not
        // a ClipCreationState constant.
        out.writeString(clipCreationState.name)
        out.writeInt(qualityOptions.size)
        qualityOptions.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (isBroadcasterLive) 1 else 0)
        liveStreamViewerCount.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        playBackAccessTokenModel.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // The parser is parceled on its own, and the reader restores it directly instead of
        // rebuilding it from qualityOptions.
        clipQualityParser.writeToParcel(out, flags)
        out.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(vodAndGameTags.size)
        vodAndGameTags.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClipModel> {
        /**
         * Arguments are positional and must match writeToParcel's order. Each list is rebuilt by
         * reading its count n and looping over 1..n, which is empty when n is 0, so a zero count
         * reads no items and a count of 3 reads exactly three.
         */
        override fun createFromParcel(parcel: Parcel): ClipModel {
            return ClipModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                ThumbnailUrlsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                ClipCreationState.valueOf(parcel.readString()),
                mutableListOf<ClipQualityOption>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(ClipQualityOption.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ClipAccessTokenModel.CREATOR.createFromParcel(parcel)
                },
                ClipQualityParser.CREATOR.createFromParcel(parcel),
                mutableListOf<CuratedTag>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(CuratedTag.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<CuratedTag>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(CuratedTag.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ClipModel?> {
            return arrayOfNulls(size)
        }
    }
}
