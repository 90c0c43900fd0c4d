/*
 * Defines the "notification-center" navigation root as a single object. It parcels as one
 * placeholder int, and unparceling reads that int and returns the same instance rather than a
 * copy.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
object NotificationCenter : NavTag(null, "notification-center"), NavRoot {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NotificationCenter> {
        override fun createFromParcel(input: Parcel) = NotificationCenter.apply { input.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<NotificationCenter?>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
