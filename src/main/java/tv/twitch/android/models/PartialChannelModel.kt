/*
 * Minimal mutable channel record implementing ChannelInfo, flattened to a Parcel by writeToParcel
 * and rebuilt by CREATOR, which must read the five fields in exactly the order they were written.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import tv.twitch.android.models.channel.ChannelInfo

@SuppressLint("ParcelCreator")
class PartialChannelModel(
    override var id: Int,
    override var displayName: String,
    override var name: String,
    override var game: String?,
    override var isPartner: Boolean,
) : ChannelInfo {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; adding or reordering a field means changing
     * createFromParcel in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(displayName)
        out.writeString(name)
        out.writeString(game)
        // The flag goes out as 1 or 0 and comes back as true for any nonzero int.
        out.writeInt(if (isPartner) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialChannelModel> = object : Parcelable.Creator<PartialChannelModel> {
            override fun createFromParcel(parcel: Parcel): PartialChannelModel {
                return PartialChannelModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PartialChannelModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
