/*
 * Defines a singleton navigation tag, a NavRoot built from NavTag with null and "dashboard", which
 * can travel through a Parcel.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
object Dashboard : NavTag(null, "dashboard"), NavRoot {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one placeholder int, which createFromParcel reads and discards, so both sides
        // must stay paired.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
        override fun createFromParcel(parcel: Parcel): Dashboard {
            parcel.readInt()
            // Returns the existing singleton, so identity with Dashboard still holds after
            // unparceling.
            return Dashboard
        }

        override fun newArray(size: Int): Array<Dashboard?> {
            return arrayOfNulls(size)
        }
    }
}
