/*
 * Parcelable singleton navigation tag with no parent, written as one int and restored as the same
 * object.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
object EsportsSubDirectory : NavTag(null, "esports_subdirectory"), NavRoot {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<EsportsSubDirectory> = Creator()

    class Creator : Parcelable.Creator<EsportsSubDirectory> {
        override fun createFromParcel(`in`: Parcel): EsportsSubDirectory {
            `in`.readInt()
            // Reads the one int that writeToParcel stored and returns the singleton, so no copy is
            // made.
            return EsportsSubDirectory
        }

        override fun newArray(size: Int): Array<EsportsSubDirectory?> {
            return arrayOfNulls(size)
        }
    }
}
