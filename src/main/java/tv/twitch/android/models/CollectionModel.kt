/*
 * Holds one video collection as a Parcelable: its id, title, optional owner channel, counters, a
 * list of entries, and a paging cursor with a next-page flag. writeToParcel and the nested Creator
 * use one fixed field order, which both must keep. A nullable owner is written as an int flag (0
 * absent, 1 present) followed by its data. The items list is written as its size followed by each
 * entry's own parcel data.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.channel.ChannelModel

@SuppressLint("ParcelCreator")
data class CollectionModel(
        val id: String = "",
        val title: String? = null,
        val owner: ChannelModel? = null,
        val views: Long = 0,
        val length: Int = 0,
        val itemCount: Int = 0,
        val updatedAt: String? = null,
        val thumbnailUrl: String? = null,
        var items: List<CollectionVodModel> = emptyList(),
        val cursor: String? = null,
        val hasNextPage: Boolean = false) : Parcelable {

    companion object {

        /**
         * This is a SimpleDateFormat pattern with milliseconds and a literal Z. updatedAt is held
         * as a raw String, and this class does not parse it.
         */
        const val SIMPLE_DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionModel> = Creator()
    }

    /**
     * This getter and the two below read through owner, so they return null whenever owner is
     * null.
     */
    val channelId get() = owner?.id

    val channelName get() = owner?.name

    val displayName get() = owner?.displayName

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or reordering a field here requires the same change in Creator.createFromParcel, or
     * every later read shifts to the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner.writeToParcel(out, flags)
        }
        out.writeLong(views)
        out.writeInt(length)
        out.writeInt(itemCount)
        out.writeString(updatedAt)
        out.writeString(thumbnailUrl)
        // The count comes first so the reader knows how many entries to decode. For example, two
        // items write 2 followed by the two entries' data back to back.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeString(cursor)
        out.writeInt(if (hasNextPage) 1 else 0)

    }

    class Creator : Parcelable.Creator<CollectionModel> {
        override fun createFromParcel(src: Parcel): CollectionModel {
            // The !! is there because id is non-nullable, and a null read here would throw a
            // NullPointerException.
            val id = src.readString()!!
            val title = src.readString()
            val owner = if (src.readInt() == 0) {
                null
            } else {
                ChannelModel.CREATOR.createFromParcel(src)
            }
            val views = src.readLong()
            val length = src.readInt()
            val itemCount = src.readInt()
            val updatedAt = src.readString()
            val thumbnailUrl = src.readString()
            val itemListSize = src.readInt()
            // The list is presized from the written count. A negative count from a corrupt parcel
            // would throw IllegalArgumentException here.
            val items = ArrayList<CollectionVodModel>(itemListSize)
            for (i in 0 until itemListSize) {
                items.add(CollectionVodModel.CREATOR.createFromParcel(src))
            }
            val cursor = src.readString()
            // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
            val hasNextPage = src.readInt() != 0
            return CollectionModel(id, title, owner, views, length, itemCount, updatedAt, thumbnailUrl, items, cursor, hasNextPage)
        }

        override fun newArray(size: Int): Array<CollectionModel?> = arrayOfNulls(size)
    }
}
