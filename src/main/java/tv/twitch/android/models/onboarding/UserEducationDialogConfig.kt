/*
 * Describes a user education dialog through string resource ids, optional title format arguments,
 * an image choice and optional button labels. It parcels itself field by field, so
 * createFromParcel must read in exactly the order writeToParcel writes.
 */
package tv.twitch.android.models.onboarding

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserEducationDialogConfig(
    val type: UserEducationType,
    val titleResId: Int,
    val titleArgs: List<String>? = null,
    val textResId: Int,
    val imageType: UserEducationImageType,
    val ctaTextResId: Int? = null,
    val skipTextResId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name and restored with valueOf, which throws if no constant
        // has that name.
        out.writeString(type.name)
        out.writeInt(titleResId)
        out.writeStringList(titleArgs)
        out.writeInt(textResId)
        // writeParcelable also records the concrete subclass, so CREATOR passes a class loader to
        // readParcelable to find the matching Icon or CustomLayout CREATOR.
        out.writeParcelable(imageType, flags)
        // Each nullable int is written as a presence flag followed by the value only when present.
        // For example, a ctaTextResId of 5 writes 1 then 5, while null writes just 0, and the
        // reader checks the flag before reading a second int.
        if (ctaTextResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ctaTextResId)
        }
        if (skipTextResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skipTextResId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEducationDialogConfig> = object : Parcelable.Creator<UserEducationDialogConfig> {
            override fun createFromParcel(parcel: Parcel): UserEducationDialogConfig {
                return UserEducationDialogConfig(
                    type = UserEducationType.valueOf(parcel.readString()!!),
                    titleResId = parcel.readInt(),
                    titleArgs = parcel.createStringArrayList(),
                    textResId = parcel.readInt(),
                    imageType = parcel.readParcelable(UserEducationDialogConfig::class.java.classLoader)!!,
                    ctaTextResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    skipTextResId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserEducationDialogConfig>(size)
        }
    }
}
