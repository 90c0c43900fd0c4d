package tv.twitch.android.models.onboarding

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Chooses what a user education dialog shows as its image: either an icon resource id or a layout
 * resource id. Each subclass parcels only that one int and has its own CREATOR, and
 * writeParcelable in the dialog config records which subclass was written.
 */
sealed class UserEducationImageType : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Icon(val imageResId: Int) : UserEducationImageType() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(imageResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
                override fun createFromParcel(parcel: Parcel): Icon {
                    // Reads back the single int written by writeToParcel; which subclass gets
                    // built is decided by the outer readParcelable call.
                    return Icon(parcel.readInt())
                }

                override fun newArray(size: Int) = arrayOfNulls<Icon>(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class CustomLayout(val layoutResId: Int) : UserEducationImageType() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(layoutResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomLayout> = object : Parcelable.Creator<CustomLayout> {
                override fun createFromParcel(parcel: Parcel): CustomLayout {
                    // Reads back the single layout id written by writeToParcel.
                    return CustomLayout(parcel.readInt())
                }

                override fun newArray(size: Int) = arrayOfNulls<CustomLayout>(size)
            }
        }
    }
}
