/*
 * Holds tracking details for an item opened from browse content and makes them Parcelable by hand.
 * writeToParcel writes each field in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order. Adding, removing or reordering a field therefore means changing both
 * methods together. Each new instance built without an explicit itemTrackingId gets a fresh random
 * UUID.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.UUID
import tv.twitch.android.models.tags.Tag

/**
 * Tracking info essential to display discover (Browse) content.
 *
 * @param gameId The game to browse to, if applicable.
 * @param vodId  The vodId being navigated to, if applicable.
 * @param contentType The type of item being navigated to.
 * @param categoryName The name of the category the clicked on item is in.
 */
@SuppressLint("ParcelCreator")
@Keep
data class FilterableContentTrackingInfo(
    val gameId: String? = null,
    val vodId: String? = null,
    val channelId: Int? = null,
    override val itemTrackingId: String = UUID.randomUUID().toString(),
    val section: String? = null,
    val contentType: ContentType? = null,
    val categoryName: String? = null,
    val tags: List<Tag> = listOf(),
    override val navTag: NavTag = Browse(),
    override val reasonTarget: String? = null,
    override val modelTrackingId: String? = null,
    override val streamCcu: Int? = null
) : DynamicContentTrackingInfo,
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(vodId)
        // Nullable Ints are written as a presence flag followed by the value: null gives 0, while
        // channelId 42 gives 1 and then 42.
        if (channelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channelId)
        }
        out.writeString(itemTrackingId)
        out.writeString(section)
        if (contentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Stored by enum constant name; the reader rebuilds it with valueOf, which throws if
            // that name no longer exists.
            out.writeString(contentType.name)
        }
        out.writeString(categoryName)
        // The count comes first so the reader knows how many tags follow; an empty list writes
        // just 0.
        out.writeInt(tags.size)
        tags.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeParcelable(navTag, flags)
        out.writeString(reasonTarget)
        out.writeString(modelTrackingId)
        if (streamCcu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(streamCcu)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterableContentTrackingInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): FilterableContentTrackingInfo {
            val gameId = `in`.readString()
            val vodId = `in`.readString()
            // The flag must be read before the value, mirroring the write order in writeToParcel.
            val channelId = if (`in`.readInt() == 0) null else `in`.readInt()
            val itemTrackingId = `in`.readString()
            val section = `in`.readString()
            // A nonzero flag means a name string follows; the !! fails if that string reads as
            // null.
            val contentType = if (`in`.readInt() == 0) null else ContentType.valueOf(`in`.readString()!!)
            val categoryName = `in`.readString()
            val tagsCount = `in`.readInt()
            // Tags are added as read, without null checks
            val tags = mutableListOf<Tag?>().apply {
                repeat(tagsCount) {
                    add(`in`.readParcelable<Tag>(FilterableContentTrackingInfo::class.java.classLoader))
                }
            }
            val navTag: NavTag? = `in`.readParcelable(FilterableContentTrackingInfo::class.java.classLoader)
            val reasonTarget = `in`.readString()
            val modelTrackingId = `in`.readString()
            val streamCcu = if (`in`.readInt() == 0) null else `in`.readInt()
            // The !! on itemTrackingId and navTag throws NullPointerException when either was read
            // as null.
            return FilterableContentTrackingInfo(gameId, vodId, channelId, itemTrackingId!!, section, contentType, categoryName, tags as List<Tag>, navTag!!, reasonTarget, modelTrackingId, streamCcu)
        }

        override fun newArray(size: Int): Array<FilterableContentTrackingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterableContentTrackingInfo> = Creator()
    }
}
