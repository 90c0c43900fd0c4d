/*
 * Describes one purpose or feature by id, name, description and legal text, and makes it
 * Parcelable through a hand-written Creator. writeToParcel emits three strings, a count, then each
 * LegalDescription in turn, and createFromParcel reads them back in that exact order, so the two
 * methods must change together.
 */
package tv.twitch.android.models.privacy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class IabSpecifiedInformation(
    val id: String,
    val name: String,
    val description: String,
    val legalDescriptions: List<LegalDescription>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The count goes first so the reader knows how many nested entries follow; an empty list
        // writes zero and reads back as an empty list.
        parcel.writeInt(legalDescriptions.size)
        legalDescriptions.forEach { legalDescription ->
            legalDescription.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<IabSpecifiedInformation> {
        override fun createFromParcel(source: Parcel): IabSpecifiedInformation {
            return IabSpecifiedInformation(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                ArrayList<LegalDescription>().apply {
                    val size = source.readInt()
                    repeat(size) {
                        add(LegalDescription.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<IabSpecifiedInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IabSpecifiedInformation> = Creator()
    }
}
