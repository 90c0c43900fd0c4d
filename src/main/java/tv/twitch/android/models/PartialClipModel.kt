/*
 * Parcelable playable that carries only a clip id; as a data class it compares and hashes by that
 * id.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PartialClipModel(var clipId: String) : Playable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clipId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialClipModel> = object : Parcelable.Creator<PartialClipModel> {
            override fun createFromParcel(parcel: Parcel): PartialClipModel {
                // The id is written non-null, so the !! throws only if the parcel holds a null
                // string at this position.
                return PartialClipModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PartialClipModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
