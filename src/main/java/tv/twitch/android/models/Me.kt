/*
 * Defines the "me" navigation root as a single object whose parcel form is one int; unparceling
 * reads that int and returns the same instance, so identity checks still hold.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
object Me : NavTag(null, "me"), NavRoot {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Me> {
        override fun createFromParcel(input: Parcel) = Me.apply { input.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<Me>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
