/*
 * Defines the singleton "media-home-row" navigation root. It parcels as a single int 1, and
 * reading it back discards the int and returns this same object.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
object TabletMediaRow : NavTag(null, "media-home-row"), NavRoot {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TabletMediaRow> = object : Parcelable.Creator<TabletMediaRow> {
        // Returning the object itself keeps reference equality intact across parceling.
        override fun createFromParcel(parcel: Parcel): TabletMediaRow {
            parcel.readInt()
            return TabletMediaRow
        }

        override fun newArray(size: Int): Array<TabletMediaRow?> = arrayOfNulls(size)
    }
}
