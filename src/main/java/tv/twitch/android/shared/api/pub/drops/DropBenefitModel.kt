/*
 * Holds one drop benefit and makes it Parcelable by hand, through writeToParcel, a nested Creator
 * and a CREATOR field. writeToParcel and createFromParcel must read and write the fields in the
 * same order. createFromParcel throws a NullPointerException if any string reads back as null.
 */
package tv.twitch.android.shared.api.pub.drops

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DropBenefitModel(
        private val id: String,
        val imageAssetUrl: String,
        val entitlementLimit: Int,
        val name: String,
        val gameName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageAssetUrl)
        out.writeInt(entitlementLimit)
        out.writeString(name)
        out.writeString(gameName)
    }

    class Creator : Parcelable.Creator<DropBenefitModel> {
        override fun createFromParcel(parcel: Parcel): DropBenefitModel = DropBenefitModel(
                id = parcel.readString()!!,
                imageAssetUrl = parcel.readString()!!,
                entitlementLimit = parcel.readInt(),
                name = parcel.readString()!!,
                gameName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DropBenefitModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DropBenefitModel> = Creator()
    }
}
