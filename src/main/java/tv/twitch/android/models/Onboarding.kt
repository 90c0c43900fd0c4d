/*
 * Parcelable singleton navigation tag and root for onboarding; unparceling returns the same object
 * instead of a copy.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
object Onboarding : NavTag(null, "onboarding"), NavRoot {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Onboarding> = object : Parcelable.Creator<Onboarding> {
        override fun createFromParcel(parcel: Parcel): Onboarding {
            // Reads back the int writeToParcel wrote so the parcel stays aligned; its value is
            // ignored.
            parcel.readInt()
            return Onboarding
        }

        override fun newArray(size: Int): Array<Onboarding?> = arrayOfNulls(size)
    }
}
