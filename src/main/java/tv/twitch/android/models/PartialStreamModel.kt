/*
 * Parcelable playable identifying a stream by channel id plus an optional channel name; equality
 * and hashing use the id alone, so sets and maps treat same-channel models as one.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class PartialStreamModel(var channelId: Int, var channelName: String?) : Playable {

    // Two models are equal when they point to the same channel id; the name is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PartialStreamModel
        return channelId == other.channelId
    }

    override fun hashCode(): Int {
        // Returning the id keeps hashCode consistent with equals, which compares only channelId.
        return channelId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channelId)
        out.writeString(channelName)
    }

    companion object {
        /**
         * Builds a model with no name; the name stays null through a parcel round trip.
         */
        fun fromChannelId(channelId: Int) = PartialStreamModel(channelId, null)

        fun fromChannelIdAndName(channelId: Int, channelName: String?) = PartialStreamModel(channelId, channelName)

        @JvmField
        val CREATOR: Parcelable.Creator<PartialStreamModel> = object : Parcelable.Creator<PartialStreamModel> {
            override fun createFromParcel(parcel: Parcel): PartialStreamModel {
                // No !! here, since channelName may have been written as null.
                return PartialStreamModel(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PartialStreamModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
