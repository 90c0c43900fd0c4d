/*
 * Describes a recommended item that feedback can remove, and supports Android Parcel serialization
 * with hand-written code. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order: type name, map size, then key/value pairs, identifier, title, and a 0/1 presence
 * flag before each nullable field. Changing one side without the other breaks reading.
 * getReasonString builds the removal message shown to the user from the title.
 */
package tv.twitch.android.models.recommendationfeedback

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.RecommendationFeedbackType

@SuppressLint("ParcelCreator")
data class RecommendationInfo(
    val type: RecommendationFeedbackType = RecommendationFeedbackType.UNSPECIFIED,
    val recommendationTypetoItemId: Map<RecommendationFeedbackType, String> = mapOf(),
    val itemIdentifier: String = "",
    val contentTitle: String = "",
    val trackingInfo: ItemImpressionTrackingInfo? = null,
    val adapterPosition: Int? = null,
) : Parcelable {

    /**
     * Fills the string resource with contentTitle, then parses the result as HTML so markup in the
     * resource becomes styled text.
     */
    fun getReasonString(context: Context): CharSequence {
        return Html.fromHtml(
            context.getString(
                R.string.rec_content_has_been_removed, contentTitle
            )
        )
    }

    /**
     * Shelf entries report no source id; every other type returns itemIdentifier, which may be the
     * empty default.
     */
    fun getSourceTrackingId(): String? {
        return if (type == RecommendationFeedbackType.SHELF) null else itemIdentifier
    }

    class Creator : Parcelable.Creator<RecommendationInfo> {
        override fun createFromParcel(`in`: Parcel): RecommendationInfo {
            // valueOf throws if the stored name matches no enum constant, and the !! throws if the
            // string is null.
            val type = RecommendationFeedbackType.valueOf(`in`.readString()!!)
            val recommendationTypetoItemIdSize = `in`.readInt()
            val recommendationTypetoItemId = mutableMapOf<RecommendationFeedbackType, String>()
            for (i in 0 until recommendationTypetoItemIdSize) {
                recommendationTypetoItemId[RecommendationFeedbackType.valueOf(`in`.readString()!!)] = `in`.readString()!!
            }
            val itemIdentifier = `in`.readString()!!
            val contentTitle = `in`.readString()!!
            // Flag 0 means null; any other value means the nested object's data follows.
            val trackingInfo = if (`in`.readInt() == 0) null else ItemImpressionTrackingInfo.CREATOR.createFromParcel(`in`)
            // Written as 1 then 5 gives adapterPosition 5; written as 0 gives null and no further
            // int is read.
            val adapterPosition = if (`in`.readInt() == 0) null else `in`.readInt()
            return RecommendationInfo(type, recommendationTypetoItemId, itemIdentifier, contentTitle, trackingInfo, adapterPosition)
        }

        override fun newArray(size: Int): Array<RecommendationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // The size goes first so the reader knows how many key/value pairs to read.
        out.writeInt(recommendationTypetoItemId.size)
        for ((key, value) in recommendationTypetoItemId) {
            out.writeString(key.name)
            out.writeString(value)
        }
        out.writeString(itemIdentifier)
        out.writeString(contentTitle)
        if (trackingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackingInfo.writeToParcel(out, flags)
        }
        if (adapterPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adapterPosition)
        }
    }
}
