/*
 * Represents one VOD as an entry within a collection, with its position and the collection's title
 * and id, and implements Playable. The parcel layout is a presence flag for the VOD and its data,
 * then the position, title and id.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.videos.VodModel

@SuppressLint("ParcelCreator")
class CollectionVodModel(
        val playable: VodModel? = null,
        val position: Int = 0,
        val collectionTitle: String? = null,
        val collectionId: String? = null) : Playable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionVodModel> = Creator()
    }

    /**
     * This is null when playable is absent.
     */
    val id get() = playable?.id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (playable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playable.writeToParcel(out, flags)
        }
        out.writeInt(position)
        out.writeString(collectionTitle)
        out.writeString(collectionId)
    }

    class Creator : Parcelable.Creator<CollectionVodModel> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order: the flag
         * and VOD first, then position, collectionTitle and collectionId.
         */
        override fun createFromParcel(src: Parcel): CollectionVodModel = CollectionVodModel(
                if (src.readInt() == 0) {
                    null
                } else {
                    VodModel.CREATOR.createFromParcel(src)
                },
                src.readInt(),
                src.readString(),
                src.readString())

        override fun newArray(size: Int): Array<CollectionVodModel?> = arrayOfNulls(size)
    }
}
