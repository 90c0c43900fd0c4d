/*
 * Holds a header and its bullet points of legal text, parceled by hand as one string followed by a
 * string list.
 */
package tv.twitch.android.models.privacy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class LegalDescription(val header: String, val bullets: List<String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // createFromParcel reads the header and then the list in this same order, so reordering
        // either side misreads the data.
        parcel.writeStringList(bullets)
    }

    class Creator : Parcelable.Creator<LegalDescription> {
        override fun createFromParcel(source: Parcel): LegalDescription {
            return LegalDescription(
                source.readString()!!,
                source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<LegalDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalDescription> = Creator()
    }
}
