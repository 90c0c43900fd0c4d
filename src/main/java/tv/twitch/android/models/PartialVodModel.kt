/*
 * Parcelable playable that carries only a VOD id; as a data class it compares and hashes by that
 * id.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PartialVodModel(var vodId: String) : Playable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vodId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialVodModel> = object : Parcelable.Creator<PartialVodModel> {
            override fun createFromParcel(parcel: Parcel): PartialVodModel {
                // The id is written non-null, so reading null here throws from the !!.
                return PartialVodModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PartialVodModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
