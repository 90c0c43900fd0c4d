/*
 * Holds a game's id, names, counts, image URLs, curated tags and optional tracking info, and
 * parcels them field by field. writeToParcel and CREATOR must use the same order. That order is a
 * long, two strings, two ints and two nullable strings, then a tag count followed by each tag,
 * then a 0 or 1 flag followed by the tracking info when present.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag

/**
 * Every parameter has a default, so GameModel() builds a model with id 0, empty strings and no
 * tags.
 */
@Keep
@SuppressLint("ParcelCreator")
data class GameModel(
    override val id: Long = 0,
    override val name: String = "",
    override val displayName: String = "",
    override val viewersCount: Int = 0,
    override val followersCount: Int = 0,
    override val boxArtUrl: String? = null,
    override val coverUrl: String? = null,
    override val tags: List<CuratedTag> = emptyList(),
    var trackingInfo: FilterableContentTrackingInfo? = null
) : GameModelBase(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameModel> =
            object : Parcelable.Creator<GameModel> {
                override fun createFromParcel(parcel: Parcel): GameModel {
                    return GameModel(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        mutableListOf<CuratedTag>().apply {
                            // A count of 2 calls the CuratedTag creator twice, each call reading
                            // one tag; a count of 0 gives an empty list.
                            repeat(parcel.readInt()) { add(CuratedTag.CREATOR.createFromParcel(parcel)) }
                        },
                        if (parcel.readInt() == 0) null else FilterableContentTrackingInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<GameModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because the parcelled content includes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(displayName)
        out.writeInt(viewersCount)
        out.writeInt(followersCount)
        out.writeString(boxArtUrl)
        out.writeString(coverUrl)
        out.writeInt(tags.size)
        tags.forEach { it.writeToParcel(out, flags) }
        // Writes 0 for null, or 1 followed by the object, matching the flag check in
        // createFromParcel.
        if (trackingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackingInfo!!.writeToParcel(out, flags)
        }
    }
}
