/*
 * A singleton root navigation tag named "external". It parcels as a single placeholder int, which
 * the creator reads back and discards before returning the same object, so the parcel's read
 * position stays in step.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
object External : NavTag(null, "external"), NavRoot {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<External> = object : Parcelable.Creator<External> {
        override fun createFromParcel(parcel: Parcel): External {
            parcel.readInt()
            return External
        }

        override fun newArray(size: Int): Array<External?> = arrayOfNulls(size)
    }
}
