/*
 * Defines the "social" navigation root and its Whispers child. Social passes null as its first
 * NavTag argument, and Whispers passes a new Social(). Both write only the int 1 to a parcel and
 * read it back discarded.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Social : NavTag(null, "social"), NavRoot {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Social> = object : Parcelable.Creator<Social> {
            // A fresh Social is returned each time, so instances are not identical across
            // parceling.
            override fun createFromParcel(parcel: Parcel): Social {
                parcel.readInt()
                return Social()
            }

            override fun newArray(size: Int): Array<Social?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    object Whispers : NavTag(Social(), "whispers") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Whispers> = object : Parcelable.Creator<Whispers> {
            // Returns the singleton, keeping its identity after unparceling.
            override fun createFromParcel(parcel: Parcel): Whispers {
                parcel.readInt()
                return Whispers
            }

            override fun newArray(size: Int): Array<Whispers?> = arrayOfNulls(size)
        }
    }
}
