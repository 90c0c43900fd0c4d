/*
 * A navigation root tag named "toast". Unlike the object roots, Toast is a class: its creator
 * reads back the placeholder int written by writeToParcel, ignores it, and returns a fresh Toast.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Toast : NavTag(null, "toast"), NavRoot {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Toast> = object : Parcelable.Creator<Toast> {
            override fun createFromParcel(parcel: Parcel): Toast {
                parcel.readInt()
                return Toast()
            }

            override fun newArray(size: Int): Array<Toast?> = arrayOfNulls(size)
        }
    }
}
