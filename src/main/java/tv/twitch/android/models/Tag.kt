/*
 * Defines the singleton "tag" navigation tag. It implements NavIntermediateStep rather than
 * NavRoot, and it parcels as one discarded int so this same object is returned.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
object Tag : NavTag(null, "tag"), NavIntermediateStep {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            parcel.readInt()
            return Tag
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
