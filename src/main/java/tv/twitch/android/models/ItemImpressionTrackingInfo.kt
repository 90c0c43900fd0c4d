/*
 * Holds the tracking fields for one item impression and copies them through an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so any added, removed or reordered field must change in both places.
 * Nullable Ints and the nullable SourceType are written as a 0/1 presence flag followed by the
 * value. Nullable strings rely on writeString accepting null. Enums travel by name, and tags
 * travel as a count followed by each Tag. The CREATOR field in the companion object hands the
 * Creator to the framework.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.tags.Tag

/**
 * Tracking fields recorded with each item impression.
 */
@SuppressLint("ParcelCreator")
data class ItemImpressionTrackingInfo(
    override val itemTrackingId: String,
    val section: String,
    val itemSubsection: String? = null,
    override val modelTrackingId: String? = null,
    val gameId: String? = null,
    val vodId: String? = null,
    val channelId: Int? = null,
    val itemPosition: Int,
    val rowPosition: Int? = null,
    val contentType: ContentType,
    val reasonType: String? = null,
    override val reasonTarget: String? = null,
    val reasonTargetType: String? = null,
    val rowName: String? = null,
    val itemPage: String? = null,
    override val streamCcu: Int? = null,
    val requestId: String? = null,
    override val navTag: NavTag,
    val promotionsCampaignId: String? = null,
    val sourceType: SourceType? = null,
    val categoryName: String? = null,
    val tags: List<Tag> = emptyList(),
) : DynamicContentTrackingInfo, Parcelable {

    /**
     * Returning 0 reports that the parcel holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemTrackingId)
        out.writeString(section)
        out.writeString(itemSubsection)
        out.writeString(modelTrackingId)
        out.writeString(gameId)
        out.writeString(vodId)
        // For example, channelId 42 writes 1 and then 42, while null writes only 0, and the reader
        // then takes no value int.
        if (channelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channelId)
        }
        out.writeInt(itemPosition)
        if (rowPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rowPosition)
        }
        // Only the constant's name is stored, so the reader's valueOf throws if that name is no
        // longer a ContentType constant.
        out.writeString(contentType.name)
        out.writeString(reasonType)
        out.writeString(reasonTarget)
        out.writeString(reasonTargetType)
        out.writeString(rowName)
        out.writeString(itemPage)
        if (streamCcu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(streamCcu)
        }
        out.writeString(requestId)
        // The reader applies a non-null assertion to this value, so navTag must always come back
        // as a NavTag.
        out.writeParcelable(navTag, flags)
        out.writeString(promotionsCampaignId)
        if (sourceType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sourceType.name)
        }
        out.writeString(categoryName)
        // The count goes first so the reader knows how many Tag entries follow. An empty list
        // writes 0 and nothing more.
        out.writeInt(tags.size)
        tags.forEach { tag ->
            out.writeParcelable(tag, flags)
        }
    }

    class Creator : Parcelable.Creator<ItemImpressionTrackingInfo> {
        override fun createFromParcel(parcel: Parcel): ItemImpressionTrackingInfo {
            // The non-null assertions match the two required String fields and throw if the parcel
            // holds null in either slot.
            val itemTrackingUUID = parcel.readString()!!
            val section = parcel.readString()!!
            val itemSubsection = parcel.readString()
            val modelTrackingUUID = parcel.readString()
            val gameId = parcel.readString()
            val vodId = parcel.readString()
            // The flag int is always consumed, but the value int is read only when the flag is
            // nonzero, which matches the writer's layout.
            val channelId = if (parcel.readInt() == 0) null else parcel.readInt()
            val itemPosition = parcel.readInt()
            val rowPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val contentType = ContentType.valueOf(parcel.readString()!!)
            val reasonType = parcel.readString()
            val reasonTarget = parcel.readString()
            val reasonTargetType = parcel.readString()
            val rowName = parcel.readString()
            val itemPage = parcel.readString()
            val streamCcu = if (parcel.readInt() == 0) null else parcel.readInt()
            val requestId = parcel.readString()
            val navTag = parcel.readParcelable<NavTag>(
                ItemImpressionTrackingInfo::class.java.classLoader
            )!!
            val promotionsCampaignId = parcel.readString()
            val sourceType = if (parcel.readInt() == 0) {
                null
            } else {
                SourceType.valueOf(parcel.readString()!!)
            }
            val categoryName = parcel.readString()
            val tagCount = parcel.readInt()
            // The list is typed Tag? because readParcelable returns a nullable value. The cast
            // below then treats it as List<Tag> without checking each element.
            val tags = ArrayList<Tag?>(tagCount)
            repeat(tagCount) {
                tags.add(parcel.readParcelable<Tag>(ItemImpressionTrackingInfo::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return ItemImpressionTrackingInfo(
                itemTrackingId = itemTrackingUUID,
                section = section,
                itemSubsection = itemSubsection,
                modelTrackingId = modelTrackingUUID,
                gameId = gameId,
                vodId = vodId,
                channelId = channelId,
                itemPosition = itemPosition,
                rowPosition = rowPosition,
                contentType = contentType,
                reasonType = reasonType,
                reasonTarget = reasonTarget,
                reasonTargetType = reasonTargetType,
                rowName = rowName,
                itemPage = itemPage,
                streamCcu = streamCcu,
                requestId = requestId,
                navTag = navTag,
                promotionsCampaignId = promotionsCampaignId,
                sourceType = sourceType,
                categoryName = categoryName,
                tags = tags as List<Tag>
            )
        }

        /**
         * Gives the framework a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<ItemImpressionTrackingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemImpressionTrackingInfo> = Creator()
    }
}
